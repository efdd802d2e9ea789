/*
 * Cause codes a self-extension session can fail with; each rawValue is the string
 * SelfExtensionErrorMapper compares, ignoring case, against a service error's cause.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

/**
 * An enum representing errors which can happen during Self Extension.
 */
internal enum class SelfExtensionError(@EnumConvertibleKey val rawValue: String) {

    BOOKING_REQUEST_CREATION_TIMEOUT("booking_request_creation_timeout"),

    PROPERTY_NOT_AVAILABLE("property_not_available"),

    EXTENSION_NOT_ENABLED("extension_not_enabled"),

    MISMATCH_OF_PAYMENT_TOTAL_AMOUNT("mismatch_of_payment_total_amount"),

    OVERLAPPING_BOOKING_REQUEST("overlapping_booking_request"),

    /**
     * Catch-all for a null or unmatched cause; the decorator keeps the default error resources for
     * it.
     */
    UNKNOWN("unknown"),
}
