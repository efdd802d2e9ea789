/*
 * SelfExtensionPaymentMethodsIntent subtype carrying one instant bank transfer account; data class
 * equality depends only on that account.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

import com.soldevik.payments.methods.PaymentMethod

internal data class UnlinkPreviousInstantBankTransferAccountConfirmed(
	val instantBankTransferAccount: PaymentMethod.Savable.InstantBankTransferAccount,
) : SelfExtensionPaymentMethodsIntent()
