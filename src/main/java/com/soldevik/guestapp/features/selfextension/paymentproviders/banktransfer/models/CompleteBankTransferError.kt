/*
 * Lists the reasons that completing a bank transfer can fail, from the request's type, expiry,
 * cancellation or overlap to the property being unavailable, plus UNKNOWN.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.models

enum class CompleteBankTransferError {
    INVALID_BOOKING_REQUEST_TYPE,
    BOOKING_REQUEST_EXPIRED,
    BOOKING_REQUEST_CANCELLED,
    OVERLAPPING_BOOKING_REQUEST,
    PROPERTY_NOT_AVAILABLE,
    UNKNOWN
}
