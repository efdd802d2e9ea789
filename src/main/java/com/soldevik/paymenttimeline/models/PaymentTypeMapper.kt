/*
 * Turns a raw string into a PaymentType by a case-insensitive key match, falling back to UNDEFINED
 * for null or unknown input.
 */
package com.soldevik.paymenttimeline.models

object PaymentTypeMapper {
    fun fromValue(value: String?): PaymentType {
        return PaymentType.values().firstOrNull {
            it.value.equals(value, true)
        } ?: PaymentType.UNDEFINED
    }
}
