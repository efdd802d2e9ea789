/*
 * Payment form intent that carries a url for completing the payment.
 */
package com.soldevik.paymenttimeline.paymentform.arch.viewmodel

data class CompletePayment(val url: String) : PaymentFormIntent()
