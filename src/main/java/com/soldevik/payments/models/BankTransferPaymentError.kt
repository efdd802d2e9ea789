/*
 * Bank transfer payment errors, each mapped to the title, message, illustration and optional
 * action button the error screen shows. A screen gets its content by calling resources() on the
 * error, with no branching on the error type.
 */
package com.soldevik.payments.models

import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.payments.R

/**
 * No bank transfer error shows the contact-us link. They differ in the action offered.
 */
sealed class BankTransferPaymentError : PaymentError() {
    /**
     * Offline shows the network illustration and offers retry, since the failure may clear once
     * connectivity returns.
     */
    data object Offline : BankTransferPaymentError() {
        override fun resources(): PaymentErrorResources = PaymentErrorResources(
            title = R.string.payment_error_offline_title,
            message = R.string.payment_error_bank_transfer_offline_title,
            icon = Icons.Illustrations.networkAlert.resId,
            action = R.string.payment_error_retry_button_title,
            isContactUsVisible = false
        )
    }

    /**
     * The action is null here, so no button is offered. Being a data class, two instances with
     * different cause strings compare unequal even though their resources match.
     */
    data class ServiceError(val cause: String) : BankTransferPaymentError() {
        override fun resources(): PaymentErrorResources = PaymentErrorResources(
            title = R.string.payment_error_oops_title,
            message = R.string.payment_error_something_went_wrong_message,
            icon = Icons.Illustrations.construction.resId,
            action = null,
            isContactUsVisible = false
        )
    }

    /**
     * The fallback error shows the construction illustration and offers a call-us button.
     */
    data object Undefined: BankTransferPaymentError() {
        override fun resources(): PaymentErrorResources = PaymentErrorResources(
            title = R.string.payment_error_oops_title,
            message = R.string.payment_error_bank_transfer_undefined_error_title,
            icon = Icons.Illustrations.construction.resId,
            action = R.string.payment_error_call_us_button_title,
            isContactUsVisible = false
        )
    }
}
