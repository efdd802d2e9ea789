/*
 * Defines the use case that completes a bank-transfer self-extension with an uploaded proof of
 * payment. It also defines the use case's input and the two exceptions it reports, one for a
 * categorized server rejection and one for a connection failure.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch

import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.models.CompleteBankTransferError
import com.soldevik.interactor.ResultUseCase

interface CompleteBankTransferUseCase : ResultUseCase<Unit, CompleteBankTransferUseCase.Params> {

    data class Params(
        val bookingRequestId: String,
        val uniqueFilename: String,
        val originalFilename: String
    )

    data class CompleteBankTransferException(
        override val message: String,
        val completeBankTransferError: CompleteBankTransferError
    ) : Exception()

    class CompleteBankTransferOfflineException : Exception("Connection error")

}
