/*
 * Failure reasons for adding a payment method, with Plaid-specific causes nested.
 */
package com.soldevik.payments.models

sealed class AddPaymentMethodFailureCause {
    sealed class Plaid : AddPaymentMethodFailureCause() {
        object AccountAlreadyLinked : Plaid()
    }
    data object Undefined: AddPaymentMethodFailureCause()
}
