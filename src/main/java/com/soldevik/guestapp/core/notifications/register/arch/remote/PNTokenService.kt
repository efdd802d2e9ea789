/*
 * Retrofit definition of the token registration endpoint, a POST whose body is the serialized
 * RegisterNotificationApiParams.
 */
package com.soldevik.guestapp.core.notifications.register.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST

interface PNTokenService {

    @POST("/api/notification/token")
    suspend fun register(
        @Body params: RegisterNotificationApiParams
    ): ApiResult<Unit>

}
