/*
 * Defines self-extension bank transfer errors, each tied to a snake_case raw string marked as its
 * conversion key. SelfExtensionBankTransferErrorMapper matches these strings ignoring case and
 * gives null when none match.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class SelfExtensionBankTransferError(
    @EnumConvertibleKey val rawValue: String
) {
    HOLD_APARTMENT_ERROR("hold_apartment_error"),
    APARTMENT_EXPIRED("apartment_expired"),
    EXTEND_EXPIRATION_LIMIT_REACHED("extend_expiration_limit_reached")
}
