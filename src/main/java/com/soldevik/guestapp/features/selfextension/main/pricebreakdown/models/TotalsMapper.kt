/*
 * Converts a remote TotalsResponse into the parcelable Totals model, handing the grand total to
 * GrandTotalMapper and each map value to TotalMapper.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.TotalsResponse
import javax.inject.Inject

class TotalsMapper @Inject constructor(
    private val grandTotalMapper: GrandTotalMapper,
    private val totalMapper: TotalMapper
) {

    /**
     * Map keys are kept and only values are converted, so lookups by the grand total's currency,
     * as in findTotalNonRecurringAmount, still match; empty maps stay empty.
     */
    fun toTotals(totalsResponse: TotalsResponse): Totals = totalsResponse.run {
        Totals(
            grandTotal = grandTotalMapper.toGrandTotal(grandTotal),
            recurringAmounts = recurringAmounts.mapValues { totalMapper.toTotal(it.value) },
            totalRecurringAmounts = totalRecurringAmounts.mapValues { totalMapper.toTotal(it.value) },
            totalNonRecurringAmounts = totalNonRecurringAmounts.mapValues { totalMapper.toTotal(it.value) }
        )
    }
}
