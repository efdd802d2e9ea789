/*
 * Holds one immutable snapshot of the card form's text values, validity flags and display options,
 * and it rejects minimum month or year values outside the allowed range.
 */
package com.soldevik.payments.ui.card

import com.soldevik.enums.paymentproviders.CreditCardBrand

data class CreditCardInputState(
    val creditCard: String,
    val creditCardIsValid: Boolean,
    val expiry: String,
    val expiryIsValid: Boolean,
    val cvv: String,
    val cvvIsValid: Boolean,
    val postalCode: String,
    val showPostalCode: Boolean,
    val minMonth: Int,
    val minYear: Int,
    val creditCardBrand: CreditCardBrand
) {
    init {
        // The check is in init, so copy() also throws IllegalArgumentException, for example when
        // given minMonth 0 or 13.
        require(minMonth in 1..12) { "minMonth must be in range 1..12" }
        require(minYear >= 0) { "minYear must be >= 0" }
    }
}
