/*
 * Converts the price breakdown service response into the domain model by passing each term plan
 * response through the injected term plans mapper. The result keeps the response's plan order and
 * count, so an empty response list yields a breakdown with no plans.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.PriceBreakdownResponse
import javax.inject.Inject

class PriceBreakdownMapper @Inject constructor(
    private val termPlansMapper: TermPlansMapper,
) {

    /**
     * Converts a [PriceBreakdownResponse] to a [PriceBreakdown].
     *
     * @param priceBreakdownResponse the service response.
     */
    fun toPriceBreakDown(priceBreakdownResponse: PriceBreakdownResponse): PriceBreakdown {
        val termPlans = priceBreakdownResponse.termPlans.map { termPlanResponse ->
            termPlansMapper.toTermPlans(termPlanResponse)
        }
        return PriceBreakdown(
            termPlans = termPlans
        )
    }
}
