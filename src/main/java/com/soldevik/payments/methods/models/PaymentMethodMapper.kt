/*
 * Converts a remote payment-methods response into one flat list of domain PaymentMethod values.
 * toPaymentMethods passes each of the response's three account lists through its own private
 * converter and joins the results; the converters share no state, so their order does not change
 * the output. Instant bank transfer accounts and credit cards become PaymentMethod.Savable
 * subtypes with their fields copied across. Bank transfer accounts become a plain
 * PaymentMethod.BankTransferAccount, whose provider and type are translated through enum mappers.
 */
package com.soldevik.payments.methods.models

import com.soldevik.enums.paymentproviders.PaymentMethodTypeMapper
import com.soldevik.enums.paymentproviders.PaymentProviderMapper
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.methods.arch.remote.BankTransferAccountResponse
import com.soldevik.payments.methods.arch.remote.CreditCardResponse
import com.soldevik.payments.methods.arch.remote.InstantBankTransferAccountResponse
import com.soldevik.payments.methods.arch.remote.PaymentMethodsResponse
import javax.inject.Inject

/**
 * Has no constructor dependencies, so the Inject constructor lets the injector create it wherever
 * it is needed.
 */
class PaymentMethodMapper @Inject constructor() {

    /**
     * The result holds exactly one entry per account in the response, and each entry keeps its
     * position within its own list; if all three lists are empty, the result is empty.
     */
    fun toPaymentMethods(paymentMethodsResponse: PaymentMethodsResponse): List<PaymentMethod> {
        val instantBankTransferPaymentMethods = paymentMethodsResponse.instantBankTransferAccounts
            .map(::toInstantBankTransferAccount)

        val creditCardPaymentMethods = paymentMethodsResponse.creditCards.map(::toCreditCard)

        val bankTransferPaymentMethods = paymentMethodsResponse.bankTransferAccounts
            .map(::toBankTransferAccount)

        // The result always lists instant bank transfers first, then credit cards, then bank
        // transfers: for example, 2, 1 and 3 accounts fill indices 0–1, 2 and 3–5.
        return instantBankTransferPaymentMethods + creditCardPaymentMethods + bankTransferPaymentMethods
    }

    private fun toInstantBankTransferAccount(
        instantBankTransferAccountResponse: InstantBankTransferAccountResponse
    ): PaymentMethod {
        // Provider and type are passed through unchanged here, unlike in toBankTransferAccount.
        return PaymentMethod.Savable.InstantBankTransferAccount(
            id = instantBankTransferAccountResponse.id,
            provider = instantBankTransferAccountResponse.provider,
            type = instantBankTransferAccountResponse.type,
            accountId = instantBankTransferAccountResponse.accountId,
            name = instantBankTransferAccountResponse.name,
            bankName = instantBankTransferAccountResponse.bankName,
            country = instantBankTransferAccountResponse.country,
            currency = instantBankTransferAccountResponse.currency,
            last4 = instantBankTransferAccountResponse.last4,
            routingNumber = instantBankTransferAccountResponse.routingNumber
        )
    }

    private fun toCreditCard(creditCardResponse: CreditCardResponse): PaymentMethod {
        return PaymentMethod.Savable.CreditCard(
            id = creditCardResponse.id,
            provider = creditCardResponse.provider,
            type = creditCardResponse.type,
            cardId = creditCardResponse.cardId,
            brand = creditCardResponse.brand,
            country = creditCardResponse.country,
            createdAt = creditCardResponse.createdAt,
            last4 = creditCardResponse.last4,
            expirationMonth = creditCardResponse.expirationMonth,
            expirationYear = creditCardResponse.expirationYear
        )
    }

    private fun toBankTransferAccount(bankTransferAccountResponse: BankTransferAccountResponse): PaymentMethod {
        // This is not a Savable variant, and it is built with no id. Provider and type are the
        // only fields converted, each through its fromValue mapper; every other field is copied as
        // is.
        return PaymentMethod.BankTransferAccount(
            accountNumber = bankTransferAccountResponse.accountNumber,
            sortCode = bankTransferAccountResponse.sortCode,
            beneficiaryName = bankTransferAccountResponse.beneficiaryName,
            beneficiaryAddress = bankTransferAccountResponse.beneficiaryAddress,
            iban = bankTransferAccountResponse.iban,
            swiftCode = bankTransferAccountResponse.swiftCode,
            intermediaryBankSwift = bankTransferAccountResponse.intermediaryBankSwift,
            bankName = bankTransferAccountResponse.bankName,
            bankAddress = bankTransferAccountResponse.bankAddress,
            bic = bankTransferAccountResponse.bic,
            currency = bankTransferAccountResponse.currency,
            branchCode = bankTransferAccountResponse.branchCode,
            bankCode = bankTransferAccountResponse.bankCode,
            abaCode = bankTransferAccountResponse.abaCode,
            provider = bankTransferAccountResponse.provider.let(PaymentProviderMapper::fromValue),
            type = bankTransferAccountResponse.type.let(PaymentMethodTypeMapper::fromValue)
        )
    }
}
