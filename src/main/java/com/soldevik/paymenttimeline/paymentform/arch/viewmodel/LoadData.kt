/*
 * Intent asking to load the payment form for a transaction id.
 */
package com.soldevik.paymenttimeline.paymentform.arch.viewmodel

data class LoadData(val transactionId: String) : PaymentFormIntent()
