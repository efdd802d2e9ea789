/*
 * Matches rawValue ignoring case, so null or unmatched strings give UNDEFINED.
 */
package com.soldevik.enums.paymentproviders

object CreditCardBrandMapper {
    fun fromRawValue(rawValue: String?) = CreditCardBrand
        .values()
        .firstOrNull { it.rawValue.equals(rawValue, true) }
        ?: CreditCardBrand.UNDEFINED
}
