/*
 * Intent that carries the saved instant bank transfer account that the user asked to delete.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

import com.soldevik.payments.methods.PaymentMethod

data class DeleteInstantBankTransferAccount(
    val instantBankTransferAccount: PaymentMethod.Savable.InstantBankTransferAccount
) : SelfExtensionPaymentMethodsIntent()
