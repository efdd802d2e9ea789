/*
 * A UI event that carries an Iyzico redirect URL plus success and failure URLs.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

data class PayWithIyzico(
    val redirectUrl: String,
    val successUrl: String,
    val failureUrl: String
) : SelfExtensionPaymentMethodsUIEvent()
