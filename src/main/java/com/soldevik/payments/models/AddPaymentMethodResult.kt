/*
 * Three outcomes of adding a payment method; a failure without a known cause defaults to
 * Undefined.
 */
package com.soldevik.payments.models

sealed class AddPaymentMethodResult {
    data class Succeed(val paymentMethod: NewPaymentMethod): AddPaymentMethodResult()
    data object Cancelled : AddPaymentMethodResult()
    data class Failed(val cause: AddPaymentMethodFailureCause = AddPaymentMethodFailureCause.Undefined): AddPaymentMethodResult()
}
