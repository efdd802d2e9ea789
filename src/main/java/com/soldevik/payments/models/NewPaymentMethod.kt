/*
 * Data entered for a new payment method: full card details, or a Plaid account link that carries
 * no fields.
 */
package com.soldevik.payments.models

import com.soldevik.enums.paymentproviders.CreditCardBrand
import com.soldevik.enums.paymentproviders.PaymentProvider

sealed class NewPaymentMethod {
    data class CreditCard(
        val cardNumber: String,
        val expMonth: Int,
        val expYear: Int,
        val cvv: String,
        val postalCode: String?,
        val paymentProvider: PaymentProvider,
        val saveCard: Boolean,
        val brand: CreditCardBrand
    ) : NewPaymentMethod()

    data object PlaidAccount : NewPaymentMethod()
}
