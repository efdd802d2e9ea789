/*
 * Holds a payment form's page URL and the paths that mark its successful and failed outcomes.
 */
package com.soldevik.paymenttimeline.paymentform.models

data class PaymentForm(
    val url: String,
    val successfulPath: String,
    val failedPath: String
)
