/*
 * Sealed base type for the payment form's intents, such as LoadData.
 */
package com.soldevik.paymenttimeline.paymentform.arch.viewmodel

sealed class PaymentFormIntent
