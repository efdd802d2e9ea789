/*
 * Contract for extending the expiration of a self-extension booking request by its id. The call
 * returns nothing and signals failure by throwing.
 */
package com.soldevik.guestapp.features.selfextension.booking.arch

import com.soldevik.guestapp.features.selfextension.error.models.ExtendSelfExtensionExpirationError
import com.soldevik.interactor.NoResultUseCase

interface ExtendSelfExtensionExpirationUseCase : NoResultUseCase<ExtendSelfExtensionExpirationUseCase.Params> {

    data class Params(
        val bookingRequestId: String
    )

    @Throws(ExtendSelfExtensionExpirationException::class)
    override suspend fun invoke(parameters: Params)

    /**
     * Besides the message and an optional cause, it carries an ExtendSelfExtensionExpirationError
     * value that describes the failure.
     */
    data class ExtendSelfExtensionExpirationException(
        override val message: String,
        override val cause: Throwable? = null,
        val error: ExtendSelfExtensionExpirationError
    ) : Exception()
}
