/*
 * Provides builders for PaymentMethod variants. Each function passes its arguments straight into
 * one constructor and supplies placeholder defaults, so a caller overrides only the fields under
 * test. Provider, type and brand default to their UNDEFINED entries.
 */
package com.soldevik.payments.methods

import com.soldevik.enums.paymentproviders.CreditCardBrand
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import org.threeten.bp.LocalDateTime

/**
 * Builds a Savable InstantBankTransferAccount. Every string field defaults to its own parameter
 * name, which makes a swapped field easy to spot when a comparison fails.
 */
fun createPaymentMethodSavableInstantBankTransferAccount(
    id: String = "id",
    provider: PaymentProvider = PaymentProvider.UNDEFINED,
    type: PaymentMethodType = PaymentMethodType.UNDEFINED,
    accountId: String = "accountId",
    name: String = "name",
    bankName: String = "bankName",
    country: String = "country",
    currency: String = "currency",
    last4: String = "last4",
    routingNumber: String = "routingNumber"
) = PaymentMethod.Savable.InstantBankTransferAccount(
    id = id,
    provider = provider,
    type = type,
    accountId = accountId,
    name = name,
    bankName = bankName,
    country = country,
    currency = currency,
    last4 = last4,
    routingNumber = routingNumber
)

/**
 * Builds a Savable CreditCard with a fixed creation time. Expiration month and year default to 0
 * rather than null, so pass null explicitly to model a card without expiry data.
 */
fun createPaymentMethodSavableCreditCard(
    id: String = "id",
    provider: PaymentProvider = PaymentProvider.UNDEFINED,
    type: PaymentMethodType = PaymentMethodType.UNDEFINED,
    cardId: String = "cardId",
    brand: CreditCardBrand = CreditCardBrand.UNDEFINED,
    country: String = "country",
    createdAt: LocalDateTime = LocalDateTime.of(1989, 1, 23, 0, 0),
    last4: String = "last4",
    expirationMonth: Int? = 0,
    expirationYear: Int? = 0
) = PaymentMethod.Savable.CreditCard(
    id = id,
    provider = provider,
    type = type,
    cardId = cardId,
    brand = brand,
    country = country,
    createdAt = createdAt,
    last4 = last4,
    expirationMonth = expirationMonth,
    expirationYear = expirationYear
)

/**
 * Builds a BankTransferAccount outside the Savable group. Only bankName, beneficiaryName,
 * currency, provider and type are non-null. The other eleven fields are optional but default to
 * non-null placeholders, so the default account is fully populated and sparse accounts need nulls
 * passed in.
 */
fun createPaymentMethodBankTransferAccount(
    bankName: String = "bankName",
    bankAddress: String? = "bankAddress",
    iban: String? = "iban",
    provider: PaymentProvider = PaymentProvider.UNDEFINED,
    type: PaymentMethodType = PaymentMethodType.UNDEFINED,
    accountNumber: String? = "accountNumber",
    sortCode: String? = "sortCode",
    beneficiaryName: String = "beneficiaryName",
    beneficiaryAddress: String? = "beneficiaryAddress",
    swiftCode: String? = "swiftCode",
    intermediaryBankSwift: String? = "intermediaryBankSwift",
    bic: String? = "bic",
    currency: String = "currency",
    branchCode: String? = "branchCode",
    bankCode: String? = "bankCode",
    abaCode: String? = "abaCode"
) = PaymentMethod.BankTransferAccount(
    bankName = bankName,
    bankAddress = bankAddress,
    iban = iban,
    provider = provider,
    type = type,
    accountNumber = accountNumber,
    sortCode = sortCode,
    beneficiaryName = beneficiaryName,
    beneficiaryAddress = beneficiaryAddress,
    swiftCode = swiftCode,
    intermediaryBankSwift = intermediaryBankSwift,
    bic = bic,
    currency = currency,
    branchCode = branchCode,
    bankCode = bankCode,
    abaCode = abaCode
)
