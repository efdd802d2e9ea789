/*
 * Abstracts fetching remote reservations as an ApiResult-wrapped list of responses.
 */
package com.soldevik.reservation.arch.remote

import com.soldevik.httpclient.ApiResult

interface ReservationsRemoteRepo {
    suspend fun fetch(): ApiResult<List<ReservationResponse>>
}
