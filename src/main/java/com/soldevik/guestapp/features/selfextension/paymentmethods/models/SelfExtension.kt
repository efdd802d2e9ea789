/*
 * The booking request id plus nullable Stripe, Iyzico and bank-transfer keys returned when a
 * self-extension is created; any provider the response omitted stays null.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.models

import com.soldevik.payments.providers.banktransfer.models.BankTransferPaymentKeys
import com.soldevik.payments.providers.iyzico.models.IyzicoPaymentKeys
import com.soldevik.payments.providers.session.PaymentKeys
import com.soldevik.payments.providers.stripe.models.StripePaymentKeys

data class SelfExtension(
    val bookingRequestId: String,
    override val stripe: StripePaymentKeys?,
    override val iyzico: IyzicoPaymentKeys?,
    override val bankTransfer: BankTransferPaymentKeys?,
) : PaymentKeys
