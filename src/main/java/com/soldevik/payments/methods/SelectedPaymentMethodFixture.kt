/*
 * Test builders for the NewCard and Wallet cases. Every argument has a default, so a test names
 * only the fields it checks.
 */
package com.soldevik.payments.methods

import com.soldevik.enums.paymentproviders.CreditCardBrand
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.methods.models.WalletBrand

/**
 * Called with no arguments, this gives provider and brand UNDEFINED, saveCard false and a non-null
 * postalCode. Pass postalCode = null to cover the nullable case.
 */
fun createSelectedPaymentMethodNewCard(
    number: String = "number",
    expMonth: Int = 0,
    expYear: Int = 0,
    cvc: String = "cvc",
    postalCode: String? = "postalCode",
    paymentProvider: PaymentProvider = PaymentProvider.UNDEFINED,
    saveCard: Boolean = false,
    brand: CreditCardBrand = CreditCardBrand.UNDEFINED
) = SelectedPaymentMethod.NewCard(
    number = number,
    expMonth = expMonth,
    expYear = expYear,
    cvc = cvc,
    postalCode = postalCode,
    paymentProvider = paymentProvider,
    saveCard = saveCard,
    brand = brand
)

/**
 * Called with no arguments, this gives a GOOGLE_PAY wallet whose type and provider are both
 * UNDEFINED.
 */
fun createSelectedPaymentMethodWallet(
    walletBrand: WalletBrand = WalletBrand.GOOGLE_PAY,
    paymentMethodType: PaymentMethodType = PaymentMethodType.UNDEFINED,
    paymentProvider: PaymentProvider = PaymentProvider.UNDEFINED
) = SelectedPaymentMethod.Wallet(
    walletBrand = walletBrand,
    paymentMethodType = paymentMethodType,
    paymentProvider = paymentProvider
)
