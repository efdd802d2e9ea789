/*
 * Declares a Retrofit GET that fetches extension availability for one reservation, placing its id
 * into the URL path.
 */
package com.soldevik.extensibility.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.GET
import retrofit2.http.Path

interface ExtensibilityAPIService {
    @GET("api/reservations/{id}/extension-availability")
    suspend fun fetchExtensibility(
        @Path("id") reservationId: String
    ): ApiResult<ExtensibilityResponse>
}
