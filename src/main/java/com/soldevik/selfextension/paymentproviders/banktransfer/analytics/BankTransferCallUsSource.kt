/*
 * Screens that offered "call us", reported as the "source" metadata value.
 */
package com.soldevik.selfextension.paymentproviders.banktransfer.analytics

enum class BankTransferCallUsSource(val title: String) {
    SESSION_EXPIRED(title = "session_expired"),
    PROPERTY_NOT_AVAILABLE(title = "property_not_available"),
}
