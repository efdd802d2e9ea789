/*
 * Builds a BankTransferAccountResponse with a filled-in default for every property, so a caller
 * overrides only the fields it cares about.
 */
package com.soldevik.payments.methods.arch.remote

/**
 * Each default is the property's own name as a string, so every nullable field is non-null unless
 * the caller passes null explicitly. Named arguments let one field change while the other fifteen
 * keep their defaults.
 */
internal fun createBankTransferAccountResponse(
    bankName: String = "bankName",
    bankAddress: String? = "bankAddress",
    iban: String? = "iban",
    provider: String = "provider",
    type: String = "type",
    accountNumber: String? = "accountNumber",
    beneficiaryName: String = "beneficiaryName",
    beneficiaryAddress: String? = "beneficiaryAddress",
    swiftCode: String? = "swiftCode",
    intermediaryBankSwift: String? = "intermediaryBankSwift",
    bic: String? = "bic",
    currency: String = "currency",
    branchCode: String? = "branchCode",
    bankCode: String? = "bankCode",
    sortCode: String? = "sortCode",
    abaCode: String? = "abaCode"
) = BankTransferAccountResponse(
    bankName,
    bankAddress,
    iban,
    provider,
    type,
    accountNumber,
    beneficiaryName,
    beneficiaryAddress,
    swiftCode,
    intermediaryBankSwift,
    bic,
    currency,
    branchCode,
    bankCode,
    sortCode,
    abaCode
)
