/*
 * Implements the remote repo by passing fetch straight to the Retrofit service, with no mapping or
 * error handling added.
 */
package com.soldevik.reservation.arch.remote

import com.soldevik.httpclient.ApiResult

class ReservationsRemoteRepoImpl(
    private val reservationsRemoteAPIService: ReservationsAPIService
) : ReservationsRemoteRepo {

    override suspend fun fetch(): ApiResult<List<ReservationResponse>> {
        return reservationsRemoteAPIService.fetch()
    }
}
