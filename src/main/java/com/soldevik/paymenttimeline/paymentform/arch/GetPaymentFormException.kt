/*
 * Error inside this use case's Failure results, holding a message and an optional cause.
 */
package com.soldevik.paymenttimeline.paymentform.arch

internal data class GetPaymentFormException(
    override val message: String,
    override val cause: Throwable? = null
) : Exception()
