/*
 * Maps a string to its ApiErrorCode ignoring case, else UNDEFINED.
 */
package com.soldevik.enums

object ApiErrorCodeMapper {
    fun fromValue(value: String): ApiErrorCode = ApiErrorCode.entries.find {
        it.value.equals(value, ignoreCase = true)
    } ?: ApiErrorCode.UNDEFINED
}
