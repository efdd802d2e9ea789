/*
 * Contract for errors that can describe their own screen resources.
 */
package com.soldevik.payments.models

interface DisplayablePaymentError {
    fun resources(): PaymentErrorResources
}
