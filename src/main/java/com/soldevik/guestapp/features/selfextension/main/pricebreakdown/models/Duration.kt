/*
 * A length given as a count of months and a count of days.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

data class Duration(
    val months: Int,
    val days: Int
)
