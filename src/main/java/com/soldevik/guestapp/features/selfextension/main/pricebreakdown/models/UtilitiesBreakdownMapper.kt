/*
 * Copies a remote UtilitiesBreakdownResponse field by field into the parcelable UtilitiesBreakdown
 * model.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.UtilitiesBreakdownResponse
import javax.inject.Inject

class UtilitiesBreakdownMapper @Inject constructor() {

    /**
     * Nothing is converted: the response already carries the same enum types and BigDecimal
     * amount, so every value passes through unchanged.
     */
    fun toUtilitiesBreakdown(utilitiesBreakdownResponse: UtilitiesBreakdownResponse): UtilitiesBreakdown =
        utilitiesBreakdownResponse.run {
            UtilitiesBreakdown(
                type = type,
                paidBy = paidBy,
                amount = amount,
                currency = currency
            )
        }
}
