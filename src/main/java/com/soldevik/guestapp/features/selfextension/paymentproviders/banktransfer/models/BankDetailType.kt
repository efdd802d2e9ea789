/*
 * Lists the two kinds of bank detail: an IBAN, or any other kind.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.models

enum class BankDetailType {
    IBAN,
    OTHER
}
