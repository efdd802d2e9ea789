/*
 * Implements PriceBreakdownRemoteRepo by passing the reservation id and extension plan straight to
 * PriceBreakdownService and returning its ApiResult unchanged, with no mapping, caching or error
 * handling here.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.soldevik.httpclient.ApiResult

internal class PriceBreakdownRemoteRepoImpl(
    private val priceBreakdownService: PriceBreakdownService
) : PriceBreakdownRemoteRepo {

    override suspend fun getPriceBreakdown(
        reservationId: String,
        calculateExtensionPlan: CalculateExtensionPlanPayload
    ): ApiResult<PriceBreakdownResponse> {
        return priceBreakdownService.getPriceBreakdown(reservationId, calculateExtensionPlan)
    }
}
