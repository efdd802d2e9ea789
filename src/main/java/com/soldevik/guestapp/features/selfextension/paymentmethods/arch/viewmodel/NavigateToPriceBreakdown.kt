/*
 * A UI event without data; a data object has one instance.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

data object NavigateToPriceBreakdown : SelfExtensionPaymentMethodsUIEvent()
