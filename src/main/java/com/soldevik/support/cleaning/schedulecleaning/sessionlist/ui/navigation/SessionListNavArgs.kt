package com.soldevik.support.cleaning.schedulecleaning.sessionlist.ui.navigation

import com.squareup.moshi.JsonClass

import java.math.BigDecimal

import org.threeten.bp.LocalDate

/**
 * The navigation args passed to the session list screen.
 */
@JsonClass(generateAdapter = true)
data class SessionListNavArgs(
    val instances: List<LocalDate>,
    val instanceAmount: BigDecimal,
    val currencySymbol: String
)
