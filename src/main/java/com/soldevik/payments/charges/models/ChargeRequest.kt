/*
 * Models a charge request as plain immutable data. It also exposes the payment keys for each
 * provider through the PaymentKeys interface.
 */
package com.soldevik.payments.charges.models

import com.soldevik.payments.providers.banktransfer.models.BankTransferPaymentKeys
import com.soldevik.payments.providers.iyzico.models.IyzicoPaymentKeys
import com.soldevik.payments.providers.models.ServiceType
import com.soldevik.payments.providers.session.PaymentKeys
import com.soldevik.payments.providers.stripe.models.StripePaymentKeys
import org.threeten.bp.ZonedDateTime

/**
 * Each provider key field may be null. Equality and copy come from the data class and cover all
 * seven properties.
 */
data class ChargeRequest(
    val id: String,
    val createdAt: ZonedDateTime,
    val type: ServiceType,
    val message: String,
    override val stripe: StripePaymentKeys?,
    override val iyzico: IyzicoPaymentKeys?,
    override val bankTransfer: BankTransferPaymentKeys?
) : PaymentKeys
