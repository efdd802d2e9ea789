/*
 * Scans PaymentProvider values case-insensitively, returning UNDEFINED for null or unmatched
 * input.
 */
package com.soldevik.enums.paymentproviders

object PaymentProviderMapper {
    fun fromValue(value: String?) = PaymentProvider
        .values()
        .firstOrNull { it.value.equals(value, true) }
        ?: PaymentProvider.UNDEFINED
}
