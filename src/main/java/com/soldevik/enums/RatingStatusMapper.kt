/*
 * Case-insensitive lookup by value: "PENDING" gives PENDING, and unmatched strings give UNDEFINED.
 */
package com.soldevik.enums

object RatingStatusMapper {
    fun fromValue(value: String): RatingStatus = RatingStatus.entries.find {
        it.value.equals(value, ignoreCase = true)
    } ?: RatingStatus.UNDEFINED
}
