package com.soldevik.guestapp.core.notifications.register.arch.remote

import com.soldevik.httpclient.ApiResult

/**
 * Contract for sending a token registration to the server and returning its ApiResult.
 */
interface PNTokenRemoteRepo {

    suspend fun register(params: RegisterNotificationApiParams): ApiResult<Unit>

}
