/*
 * Wraps one instant bank transfer account in a SelfExtensionPaymentMethodsUIEvent subtype, so
 * equality and hashing follow that account alone.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

import com.soldevik.payments.methods.PaymentMethod

internal data class ShowInstantBankTransferAccountUnlinkConfirmation(
	val instantBankTransferAccount: PaymentMethod.Savable.InstantBankTransferAccount,
) : SelfExtensionPaymentMethodsUIEvent()
