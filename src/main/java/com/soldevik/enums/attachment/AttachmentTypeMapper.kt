/*
 * Maps a string to AttachmentType ignoring case. Null or unknown text gives UNKNOWN, as there is
 * no UNDEFINED entry.
 */
package com.soldevik.enums.attachment

object AttachmentTypeMapper {

    fun fromValue(value: String?): AttachmentType {
        return AttachmentType.values().firstOrNull {
            it.value.equals(value, ignoreCase = true)
        } ?: AttachmentType.UNKNOWN
    }
}
