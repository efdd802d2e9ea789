/*
 * Case-insensitive MessageStatus lookup; null or unrecognised input returns null, not a default.
 */
package com.soldevik.support.session.models

object MessageStatusMapper {
    fun fromValue(value: String?): MessageStatus? = MessageStatus.values()
        .firstOrNull { messageStatus ->
            messageStatus.value.equals(value, ignoreCase = true)
        }
}
