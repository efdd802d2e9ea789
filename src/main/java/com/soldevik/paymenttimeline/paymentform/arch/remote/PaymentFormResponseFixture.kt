/*
 * Builds a PaymentFormResponse for tests, with each field defaulting to its own name as text.
 */
package com.soldevik.paymenttimeline.paymentform.arch.remote

internal fun createPaymentFormResponse(
    url: String = "url",
    successfulPath: String = "successfulPath",
    failedPath: String = "failedPath"
) = PaymentFormResponse(
    url = url,
    successfulPath = successfulPath,
    failedPath = failedPath
)
