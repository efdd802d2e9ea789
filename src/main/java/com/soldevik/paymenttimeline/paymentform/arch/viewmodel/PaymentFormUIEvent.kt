/*
 * Sealed base type for payment form UI events, such as PaymentFormCompleted.
 */
package com.soldevik.paymenttimeline.paymentform.arch.viewmodel

sealed class PaymentFormUIEvent
