/*
 * Models a user's chosen way to pay as a closed set of four cases, and each case exposes the
 * provider that will handle it through the shared paymentProvider property, so callers can route a
 * payment without matching on the case. Moshi reads and writes the hierarchy with a "type" field
 * whose value is the case's TypeLabel string.
 */
package com.soldevik.payments.methods

import com.squareup.moshi.JsonClass
import com.soldevik.enums.paymentproviders.CreditCardBrand
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.methods.models.WalletBrand
import dev.zacsweers.moshix.sealed.annotations.TypeLabel

@JsonClass(generateAdapter = true, generator = "sealed:type")
sealed class SelectedPaymentMethod(
    open val paymentProvider: PaymentProvider
) {

    @JsonClass(generateAdapter = true)
    @TypeLabel(label = "PaymentProviderUI")
    data class PaymentProviderUI(
        val paymentMethodType: PaymentMethodType,
        override val paymentProvider: PaymentProvider
    ) : SelectedPaymentMethod(paymentProvider = paymentProvider)

    @JsonClass(generateAdapter = true)
    @TypeLabel(label = "Wallet")
    data class Wallet(
        val walletBrand: WalletBrand,
        val paymentMethodType: PaymentMethodType,
        override val paymentProvider: PaymentProvider
    ) : SelectedPaymentMethod(paymentProvider = paymentProvider)

    @JsonClass(generateAdapter = true)
    @TypeLabel(label = "ExistingPaymentMethod")
    data class ExistingPaymentMethod(
        val paymentMethod: PaymentMethod
    ) : SelectedPaymentMethod(paymentProvider = paymentMethod.provider)

    @JsonClass(generateAdapter = true)
    @TypeLabel(label = "NewCard")
    data class NewCard(
        val number: String,
        val expMonth: Int,
        val expYear: Int,
        val cvc: String,
        val postalCode: String?,
        override val paymentProvider: PaymentProvider,
        val saveCard: Boolean,
        val brand: CreditCardBrand
    ) : SelectedPaymentMethod(paymentProvider = paymentProvider)
}
