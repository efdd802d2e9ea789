/*
 * Scans the enum and matches ignoring case, so "Property_Not_Available" gives
 * PROPERTY_NOT_AVAILABLE; null or unmatched text gives UNKNOWN.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.models

internal object SelfExtensionErrorMapper {

    fun fromRawValue(rawValue: String?): SelfExtensionError {
        for (error in SelfExtensionError.values()) {
            if (error.rawValue.equals(rawValue, ignoreCase = true)) return error
        }
        return SelfExtensionError.UNKNOWN
    }
}
