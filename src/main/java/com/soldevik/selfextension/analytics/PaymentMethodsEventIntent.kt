/*
 * Names the intent value sent alongside each action in payment_methods_pay events.
 */
package com.soldevik.selfextension.analytics

enum class PaymentMethodsEventIntent(val title: String) {
    SELF_EXTENSION("self_extension")
}
