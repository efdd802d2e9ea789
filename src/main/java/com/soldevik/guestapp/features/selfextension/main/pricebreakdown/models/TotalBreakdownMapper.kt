/*
 * Copies the term id from a remote breakdown response into a TotalBreakdown. It holds no
 * dependencies or state.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.TotalBreakdownResponse
import javax.inject.Inject

class TotalBreakdownMapper @Inject constructor() {
    fun toTotalBreakdown(totalBreakdownResponse: TotalBreakdownResponse): TotalBreakdown =
        TotalBreakdown(
            termId = totalBreakdownResponse.termId
        )
}
