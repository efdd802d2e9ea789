/*
 * Builds the PaymentSession subtype for a provider and, for Stripe, also for the payment method
 * type. The Iyzico and bank branches ignore the method type, while the Stripe branch switches on
 * it a second time. Combinations that no branch supports throw IllegalStateException through
 * error().
 */
package com.soldevik.payments.session.models

import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.payments.providers.session.PaymentKeys

class PaymentSessionMapperImpl : PaymentSessionMapper {

    override fun map(
        chargeRequestId: String,
        paymentMethodType: PaymentMethodType,
        paymentProvider: PaymentProvider,
        keys: PaymentKeys,
    ): PaymentSession {
        return when (paymentProvider) {
            // Needs keys.iyzico to be set, because !! throws NullPointerException when it is null;
            // the bank and Stripe credit-card branches likewise need their own keys.
            PaymentProvider.IYZICO -> {
                IyzicoPaymentSession(
                    chargeRequestId = chargeRequestId,
                    iyzicoLinks = keys.iyzico!!.links,
                )
            }

            PaymentProvider.BANK -> BankTransferPaymentSession(
                chargeRequestId = chargeRequestId,
                bankTransferCode = keys.bankTransfer!!.bankTransferCode,
            )

            PaymentProvider.STRIPE -> {
                createPaymentSessionForStripeProvider(chargeRequestId, paymentMethodType, keys)
            }

            // PLAID as a provider fails here, because Plaid sessions come only from the Stripe
            // branch; for example, STRIPE with INSTANT_BANK_TRANSFER returns a
            // PlaidPaymentSession.
            PaymentProvider.PLAID,
            PaymentProvider.UNDEFINED,
            -> error(
                "Payment provider: $paymentProvider not supported.",
            )
        }
    }

    private fun createPaymentSessionForStripeProvider(
        chargeRequestId: String,
        paymentMethodType: PaymentMethodType,
        keys: PaymentKeys,
    ): PaymentSession {
        return when (paymentMethodType) {

            PaymentMethodType.CREDIT_CARD -> StripePaymentSession(
                chargeRequestId = chargeRequestId,
                clientSecret = keys.stripe!!.clientSecret,
            )

            // Reads nothing from keys, only the charge request id.
            PaymentMethodType.INSTANT_BANK_TRANSFER -> PlaidPaymentSession(
                chargeRequestId = chargeRequestId,
            )

            PaymentMethodType.BANK_TRANSFER,
            PaymentMethodType.UNDEFINED,
            -> error(
                "Payment method: $paymentMethodType not supported by stripe.",
            )
        }
    }
}
