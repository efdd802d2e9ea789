/*
 * Case-insensitive lookup by value: "MANDATORY" gives MANDATORY, and unmatched strings give
 * UNDEFINED.
 */
package com.soldevik.enums

object CommentsTypeMapper {
    fun fromValue(value: String): CommentsType = CommentsType.entries.find {
        it.value.equals(value, ignoreCase = true)
    } ?: CommentsType.UNDEFINED
}
