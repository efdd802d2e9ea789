/*
 * Session variant for the Iyzico provider, carrying its payment links alongside the charge request
 * id.
 */
package com.soldevik.payments.session.models

import com.soldevik.payments.providers.iyzico.models.IyzicoPaymentLinks

data class IyzicoPaymentSession(
    override val chargeRequestId: String,
    val iyzicoLinks: IyzicoPaymentLinks,
) : PaymentSession(chargeRequestId)
