/*
 * Failure kinds for extending a self-extension's expiration, including a reached limit.
 */
package com.soldevik.guestapp.features.selfextension.error.models

enum class ExtendSelfExtensionExpirationError {
    UNKNOWN,
    BOOKING_REQUEST_EXTEND_EXPIRATION_LIMIT_REACHED
}
