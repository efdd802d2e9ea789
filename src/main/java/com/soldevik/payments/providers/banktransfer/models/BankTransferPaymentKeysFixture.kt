/*
 * Builds a BankTransferPaymentKeys, passing its argument through as the code or using the default
 * literal when called without one.
 */
package com.soldevik.payments.providers.banktransfer.models

fun createBankTransferPaymentKeys(
    bankTransferCode: String = "bankTransferCode"
): BankTransferPaymentKeys = BankTransferPaymentKeys(
    bankTransferCode = bankTransferCode
)
