/*
 * Builds a Total from a remote response. The amount is kept as is, and each breakdown entry is
 * mapped in order through the injected TotalBreakdownMapper.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.TotalResponse
import javax.inject.Inject

class TotalMapper @Inject constructor(
    private val totalBreakdownMapper: TotalBreakdownMapper
) {
    fun toTotal(totalResponse: TotalResponse): Total =
        Total(
            amount = totalResponse.amount,
            breakdown = totalResponse.breakdown.map {
                totalBreakdownMapper.toTotalBreakdown(it)
            }
        )
}
