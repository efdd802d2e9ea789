/*
 * Contract to fetch a reservation's payment timeline with no result value, configured by Params.
 */
package com.soldevik.paymenttimeline.arch

import com.soldevik.interactor.NoResultUseCase

interface FetchPaymentTimelineUseCase : NoResultUseCase<FetchPaymentTimelineUseCase.Params> {
    data class Params(
        val reservationId: String,
        val forceRefresh: Boolean
    )
}
