/*
 * A payload-free UI event, held as a single data object instance.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

data object ShowGenericError : SelfExtensionPaymentMethodsUIEvent()
