/*
 * Fetches a price breakdown for a reservation and an extension plan payload, wrapped in ApiResult.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.soldevik.httpclient.ApiResult

interface PriceBreakdownRemoteRepo {

    suspend fun getPriceBreakdown(
        reservationId: String,
        calculateExtensionPlan: CalculateExtensionPlanPayload
    ): ApiResult<PriceBreakdownResponse>
}
