/*
 * Converts a remote ChargeRequestResponse into the ChargeRequest model. Scalar fields are copied
 * directly, the raw type is decoded through ServiceTypeMapper, and each provider's key object is
 * rebuilt from its response counterpart.
 */
package com.soldevik.payments.charges.models

import com.soldevik.payments.charges.arch.remote.ChargeRequestResponse
import com.soldevik.payments.providers.banktransfer.models.BankTransferPaymentKeys
import com.soldevik.payments.providers.iyzico.arch.remote.IyzicoPaymentLinksResponse
import com.soldevik.payments.providers.iyzico.models.IyzicoPaymentKeys
import com.soldevik.payments.providers.iyzico.models.IyzicoPaymentLinks
import com.soldevik.payments.providers.models.ServiceTypeMapper
import com.soldevik.payments.providers.stripe.models.StripePaymentKeys

class ChargeRequestMapper {

    /**
     * Each provider block uses a safe call, so a provider missing from the response stays null in
     * the model instead of failing the whole mapping.
     */
    fun toChargeRequest(
        chargeRequestResponse: ChargeRequestResponse
    ) = ChargeRequest(
        id = chargeRequestResponse.id,
        createdAt = chargeRequestResponse.createdAt,
        type = ServiceTypeMapper.fromRawValue(chargeRequestResponse.type),
        message = chargeRequestResponse.message,
        stripe = chargeRequestResponse.stripe?.let {
            // Only clientSecret is carried over from the Stripe response.
            StripePaymentKeys(
                clientSecret = it.clientSecret
            )
        },
        iyzico = chargeRequestResponse.iyzico?.let {
            // Only the links are carried over, converted by the private map extension below.
            IyzicoPaymentKeys(
                links = it.links.map()
            )
        },
        bankTransfer = chargeRequestResponse.bankTransfer?.let {
            BankTransferPaymentKeys(
                bankTransferCode = it.bankTransferCode
            )
        }
    )

    /**
     * Copies the three URLs one to one into the model type.
     */
    private fun IyzicoPaymentLinksResponse.map() = IyzicoPaymentLinks(
        redirectUrl = redirectUrl,
        successUrl = successUrl,
        failureUrl = failureUrl
    )
}
