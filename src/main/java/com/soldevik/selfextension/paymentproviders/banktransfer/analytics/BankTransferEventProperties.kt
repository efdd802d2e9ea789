/*
 * Metadata key strings used for bank-transfer event properties.
 */
package com.soldevik.selfextension.paymentproviders.banktransfer.analytics

enum class BankTransferEventProperties(val title: String) {
    SOURCE(title = "source"),
    TYPE(title = "type"),
}
