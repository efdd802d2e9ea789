/*
 * Event object sent to the payment-methods UI to start adding a Plaid account.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

data object AddPlaidAccount : SelfExtensionPaymentMethodsUIEvent()
