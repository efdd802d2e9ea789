package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.models

/**
 * A null raw value never equals any entry, so it also yields null.
 */
object SelfExtensionBankTransferErrorMapper {
    // Case-insensitive lookup by raw value; null when nothing matches
    fun fromRawValue(rawValue: String?): SelfExtensionBankTransferError? =
        SelfExtensionBankTransferError.values().find { it.rawValue.equals(rawValue, true) }
}
