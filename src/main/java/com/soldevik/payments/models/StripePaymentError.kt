/*
 * Represents payment failures reported through the Stripe provider and maps each one to a
 * PaymentErrorResources bundle. Only CardError depends on its payload: its message comes from the
 * StripeCardError's own resources, while the title, icon and contact-us flag are fixed here. The
 * when expression has no else branch, so adding a subclass requires a matching branch.
 */
package com.soldevik.payments.models

import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.payments.R
import com.soldevik.payments.providers.stripe.models.StripeCardError
import com.soldevik.payments.providers.stripe.models.getResources

sealed class StripePaymentError : PaymentError() {
    data class CardError(val cause: StripeCardError): StripePaymentError()

    data object TimeOut: StripePaymentError()

    data object Undefined : StripePaymentError()

    override fun resources(): PaymentErrorResources {
        return when (this) {
            is CardError -> {
                // Only the message is taken from cause.getResources(); its other fields are not
                // used here, so the title stays payment-failed and there is no action.
                PaymentErrorResources(
                    title = R.string.payment_error_payment_failed_title,
                    message = cause.getResources().message,
                    icon = Icons.Illustrations.construction.resId,
                    action = null,
                    isContactUsVisible = true,
                )
            }
            // A timeout is shown as a connectivity problem: internet-connection message, no
            // action, and contact-us hidden.
            TimeOut -> {
                PaymentErrorResources(
                    title = R.string.payment_error_oops_title,
                    message = R.string.payment_error_internet_connection_issue_message,
                    icon = Icons.Illustrations.construction.resId,
                    action = null,
                    isContactUsVisible = false,
                )
            }
            // Fallback that gives the same generic oops bundle used for undefined session errors.
            Undefined -> {
                PaymentErrorResources(
                    title = R.string.payment_error_oops_title,
                    message = R.string.payment_error_something_went_wrong_message,
                    icon = Icons.Illustrations.construction.resId,
                    action = null,
                    isContactUsVisible = true,
                )
            }
        }
    }
}
