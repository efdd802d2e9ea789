/*
 * Single-instance UI event with no data, signalling the payment form completed.
 */
package com.soldevik.paymenttimeline.paymentform.arch.viewmodel

data object PaymentFormCompleted : PaymentFormUIEvent()
