/*
 * Test fixture that builds a CreditCard with placeholder defaults, so a test sets only the fields
 * it checks. The arguments go to the constructor by position, so any change to the order of
 * CreditCard's properties must be made here too.
 */
@file:JvmName("NewPaymentMethodFixtureKt")

package com.soldevik.payments.models

import com.soldevik.enums.paymentproviders.CreditCardBrand
import com.soldevik.enums.paymentproviders.PaymentProvider

fun createNewPaymentMethodCreditCard(
    cardNumber: String = "cardNumber",
    expMonth: Int = 0,
    expYear: Int = 0,
    cvv: String = "cvv",
    postalCode: String? = "postalCode",
    paymentProvider: PaymentProvider = PaymentProvider.UNDEFINED,
    saveCard: Boolean = false,
    brand: CreditCardBrand = CreditCardBrand.UNDEFINED
) = NewPaymentMethod.CreditCard(
    cardNumber, expMonth, expYear, cvv, postalCode, paymentProvider, saveCard, brand
)
