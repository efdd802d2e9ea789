/*
 * Declares reservation fetching as a no-result use case taking only a forceRefresh flag.
 */
package com.soldevik.reservation.arch

import com.soldevik.interactor.NoResultUseCase

interface FetchReservationsUseCase : NoResultUseCase<FetchReservationsUseCase.Params> {
  data class Params(val forceRefresh: Boolean)
}
