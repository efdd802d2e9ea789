/*
 * A payload-free UI event, declared as a singleton data object.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

data object PayWithPlaid : SelfExtensionPaymentMethodsUIEvent()
