/*
 * Holds a single bank transfer code; being a data class, instances compare equal when their codes
 * match.
 */
package com.soldevik.payments.providers.banktransfer.models

data class BankTransferPaymentKeys(
    val bankTransferCode: String
)
