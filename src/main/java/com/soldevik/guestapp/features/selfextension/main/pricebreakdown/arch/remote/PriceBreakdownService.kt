/*
 * Retrofit declaration of a suspending POST that calculates an extension plan for one reservation.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PriceBreakdownService {

    /**
     * The id fills the path segment, and the payload is sent as the request body.
     */
    @POST("/api/reservations/{reservation_id}/calculate-extension-plan")
    suspend fun getPriceBreakdown(
        @Path("reservation_id") reservationId: String,
        @Body calculateExtensionPlanPayload: CalculateExtensionPlanPayload
    ): ApiResult<PriceBreakdownResponse>
}
