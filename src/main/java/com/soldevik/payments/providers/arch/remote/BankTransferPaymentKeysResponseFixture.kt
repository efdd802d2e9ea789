/*
 * Builds a bank transfer response for tests, with an overridable code.
 */
package com.soldevik.payments.providers.arch.remote

fun createBankTransferPaymentKeysResponse(
    bankTransferCode: String = "bankTransferCode",
) = BankTransferPaymentKeysResponse(
    bankTransferCode = bankTransferCode,
)
