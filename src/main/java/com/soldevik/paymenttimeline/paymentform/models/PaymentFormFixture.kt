/*
 * Builds a PaymentForm with placeholder defaults, so callers override only the fields a case
 * needs.
 */
package com.soldevik.paymenttimeline.paymentform.models

internal fun createPaymentForm(
    url: String = "url",
    successfulPath: String = "successfulPath",
    failedPath: String = "failedPath",
) = PaymentForm(
    url = url,
    successfulPath = successfulPath,
    failedPath = failedPath
)
