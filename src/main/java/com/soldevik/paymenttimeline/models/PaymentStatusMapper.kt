/*
 * Finds the status whose value matches the input, ignoring case; null or unknown input yields
 * UNDEFINED.
 */
package com.soldevik.paymenttimeline.models

object PaymentStatusMapper {
    fun fromValue(value: String?): PaymentStatus {
        PaymentStatus.values().forEach {
            if (it.value.equals(value, ignoreCase = true)) {
                return it
            }
        }

        return PaymentStatus.UNDEFINED
    }
}
