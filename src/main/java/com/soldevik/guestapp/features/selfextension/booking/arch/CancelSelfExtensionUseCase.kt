/*
 * Contract for cancelling a self-extension booking request by its id. The call returns nothing and
 * reports failure only by throwing.
 */
package com.soldevik.guestapp.features.selfextension.booking.arch

import com.soldevik.interactor.NoResultUseCase

interface CancelSelfExtensionUseCase :
    NoResultUseCase<CancelSelfExtensionUseCase.Params> {

    data class Params(
        val bookingRequestId: String
    )

    @Throws(CancelSelfExtensionException::class)
    override suspend fun invoke(parameters: Params)

    /**
     * Carries the failure text and an optional underlying cause.
     */
    data class CancelSelfExtensionException(
        override val message: String,
        override val cause: Throwable? = null
    ) : Exception()
}
