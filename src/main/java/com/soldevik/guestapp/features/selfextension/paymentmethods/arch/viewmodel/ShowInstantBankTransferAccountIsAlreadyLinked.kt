/*
 * A payload-free UI event; as a data object, its toString gives its name.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

data object ShowInstantBankTransferAccountIsAlreadyLinked : SelfExtensionPaymentMethodsUIEvent()
