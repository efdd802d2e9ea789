/*
 * Scans PaymentMethodType values case-insensitively, returning UNDEFINED for null or unmatched
 * input.
 */
package com.soldevik.enums.paymentproviders

object PaymentMethodTypeMapper {
    fun fromValue(value: String?) = PaymentMethodType
        .values()
        .firstOrNull { it.value.equals(value, true) }
        ?: PaymentMethodType.UNDEFINED
}
