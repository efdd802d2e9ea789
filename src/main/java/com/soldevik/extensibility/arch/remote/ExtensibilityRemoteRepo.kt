/*
 * Contract for fetching extension availability, implemented by the Retrofit-backed repo and by a
 * test fake.
 */
package com.soldevik.extensibility.arch.remote

import com.soldevik.httpclient.ApiResult

interface ExtensibilityRemoteRepo {
    suspend fun fetchExtensibility(reservationId: String): ApiResult<ExtensibilityResponse>
}
