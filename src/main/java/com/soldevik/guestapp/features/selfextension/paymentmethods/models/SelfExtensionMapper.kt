/*
 * Converts the remote self-extension response into the SelfExtension model used as PaymentKeys. It
 * copies the booking request id and builds a key object only for each provider the response
 * contains, so an absent provider stays null.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.models

import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.remote.SelfExtensionResponse
import com.soldevik.payments.providers.banktransfer.models.BankTransferPaymentKeys
import com.soldevik.payments.providers.iyzico.arch.remote.IyzicoPaymentLinksResponse
import com.soldevik.payments.providers.iyzico.models.IyzicoPaymentKeys
import com.soldevik.payments.providers.iyzico.models.IyzicoPaymentLinks
import com.soldevik.payments.providers.stripe.models.StripePaymentKeys

import javax.inject.Inject

class SelfExtensionMapper @Inject constructor() {

    fun map(selfExtensionResponse: SelfExtensionResponse): SelfExtension {
        // Inside with, bookingRequestId, stripe, iyzico and bankTransfer below are read from the
        // response.
        return with(selfExtensionResponse) {
            SelfExtension(
                bookingRequestId = bookingRequestId,
                stripe = stripe?.let {
                    StripePaymentKeys(
                        clientSecret = it.clientSecret,
                    )
                },

                iyzico = iyzico?.let {
                    // The nested links response is converted by the private extension below rather
                    // than passed through as the remote type.
                    IyzicoPaymentKeys(
                        it.links.map(),
                    )
                },
                bankTransfer = bankTransfer?.let {
                    BankTransferPaymentKeys(
                        bankTransferCode = it.bankTransferCode,
                    )
                },
            )
        }
    }

    /**
     * Copies the redirect, success and failure URLs unchanged into the model type.
     */
    private fun IyzicoPaymentLinksResponse.map() =
        IyzicoPaymentLinks(
            redirectUrl = redirectUrl,
            successUrl = successUrl,
            failureUrl = failureUrl,
        )
}
