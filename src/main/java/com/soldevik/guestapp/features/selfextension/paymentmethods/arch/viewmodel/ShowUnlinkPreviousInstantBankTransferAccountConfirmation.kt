/*
 * Carries one instant bank transfer account as its own SelfExtensionPaymentMethodsUIEvent subtype,
 * so it can be told apart by type.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

import com.soldevik.payments.methods.PaymentMethod

internal data class ShowUnlinkPreviousInstantBankTransferAccountConfirmation(
	val instantBankTransferAccount: PaymentMethod.Savable.InstantBankTransferAccount,
) : SelfExtensionPaymentMethodsUIEvent()
