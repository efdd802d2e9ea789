/*
 * Sealed root of one-shot UI events; subclasses must share this package and module.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

sealed class SelfExtensionPaymentMethodsUIEvent
