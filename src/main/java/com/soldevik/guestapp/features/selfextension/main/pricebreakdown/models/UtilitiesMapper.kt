/*
 * Converts a remote utilities response into the Utilities model, copying the scalar fields
 * directly and mapping each breakdown entry through the injected UtilitiesBreakdownMapper while
 * keeping list order.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.UtilitiesResponse
import javax.inject.Inject

class UtilitiesMapper @Inject constructor(
    private val utilitiesBreakdownMapper: UtilitiesBreakdownMapper
) {

    fun toUtilities(utilitiesResponse: UtilitiesResponse) = with(utilitiesResponse) {
        Utilities(
            id = id,
            amount = amount,
            currency = currency,
            totalAmount = totalAmount,
            breakdown = breakdown.map { utilitiesBreakdownMapper.toUtilitiesBreakdown(it) },
            includedInPayments = includedInPayments
        )
    }
}
