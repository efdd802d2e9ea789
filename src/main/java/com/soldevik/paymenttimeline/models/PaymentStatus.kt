/*
 * Payment states, each keyed by a lowercase string; UNDEFINED is what PaymentStatusMapper returns
 * when no string matches.
 */
package com.soldevik.paymenttimeline.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class PaymentStatus(@EnumConvertibleKey val value: String) {
    UNDEFINED(value = "undefined"),
    NOT_PAID(value = "not_paid"),
    PAID(value = "paid"),
    FAILED(value = "failed"),
    PROCESSING(value = "processing"),
    PENDING_CONFIRMATION(value = "pending_confirmation"),
    CANCELLED(value = "cancelled")
}
