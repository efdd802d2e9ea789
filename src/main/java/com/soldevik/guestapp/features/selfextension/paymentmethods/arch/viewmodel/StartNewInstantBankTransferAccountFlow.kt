/*
 * Payload-free intent; as a data object it is one shared instance.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

internal data object StartNewInstantBankTransferAccountFlow : SelfExtensionPaymentMethodsIntent()
