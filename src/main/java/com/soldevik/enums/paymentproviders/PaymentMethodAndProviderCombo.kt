/*
 * Pairs a payment method with a provider and precomputes flags for four specific pairings, so at
 * most one flag is true and other pairings leave all false.
 */
package com.soldevik.enums.paymentproviders

data class PaymentMethodAndProviderCombo(
    val paymentMethodType: PaymentMethodType,
    val paymentProvider: PaymentProvider,
) {
    /**
     * Requires provider STRIPE, not PLAID.
     */
    val isPlaid = paymentMethodType == PaymentMethodType.INSTANT_BANK_TRANSFER &&
            paymentProvider == PaymentProvider.STRIPE

    val isStripeCreditCard = paymentMethodType == PaymentMethodType.CREDIT_CARD &&
            paymentProvider == PaymentProvider.STRIPE

    val isIyzicoCreditCard = paymentMethodType == PaymentMethodType.CREDIT_CARD &&
            paymentProvider == PaymentProvider.IYZICO

    val isBankTransfer = paymentMethodType == PaymentMethodType.BANK_TRANSFER &&
            paymentProvider == PaymentProvider.BANK
}
