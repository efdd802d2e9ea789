/*
 * Forwards registration requests unchanged to the Retrofit service and returns its ApiResult as
 * is.
 */
package com.soldevik.guestapp.core.notifications.register.arch.remote

import com.soldevik.httpclient.ApiResult

class PNTokenRemoteRepoImpl(
    private val pnTokenService: PNTokenService
): PNTokenRemoteRepo {
    override suspend fun register(params: RegisterNotificationApiParams): ApiResult<Unit> = pnTokenService.register(params)
}
