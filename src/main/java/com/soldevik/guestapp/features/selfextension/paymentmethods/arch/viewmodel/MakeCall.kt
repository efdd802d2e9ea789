/*
 * A UI event that carries a contact phone number to call.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

data class MakeCall(val contactPhone: String) : SelfExtensionPaymentMethodsUIEvent()
