/*
 * Maps a raw string to a RequestType, ignoring case and defaulting to UNDEFINED.
 */
package com.soldevik.enums.request

object RequestTypeMapper {

    fun fromValue(value: String): RequestType {
        return RequestType.values().firstOrNull {
            // For example, "Hot_Water" matches HOT_WATER, and unknown text yields UNDEFINED.
            it.value.equals(value, true)
        } ?: RequestType.UNDEFINED
    }
}
