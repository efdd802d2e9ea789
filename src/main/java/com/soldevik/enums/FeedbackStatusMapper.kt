/*
 * Case-insensitive lookup by value: "Pending" gives PENDING, and unmatched strings give UNDEFINED.
 */
package com.soldevik.enums

object FeedbackStatusMapper {
    fun fromValue(value: String): FeedbackStatus = FeedbackStatus.entries.find {
        it.value.equals(value, ignoreCase = true)
    } ?: FeedbackStatus.UNDEFINED
}
