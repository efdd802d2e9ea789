/*
 * Intent carrying the typed card number, its validity and the detected brand.
 */
package com.soldevik.payments.arch.viewmodel

import com.soldevik.enums.paymentproviders.CreditCardBrand

internal data class ChangeCreditCard(
    val creditCard: String,
    val isValid: Boolean,
    val creditCardBrand: CreditCardBrand,
) : AddCardIntent()
