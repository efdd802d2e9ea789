package com.soldevik.payments.models

import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.payments.R

/**
 * No bank transfer error shows a go-back button. They differ in the action offered.
 */
sealed class BankTransferPaymentError : PaymentError() {
    /**
     * Offline is the only variant that offers a retry button.
     */
    data object Offline : BankTransferPaymentError() {
        override fun resources(): PaymentErrorResources = PaymentErrorResources(
            titleResource = R.string.payment_error_offline_title,
            messageResource = R.string.payment_error_bank_transfer_offline_title,
            imageResource = Icons.Illustrations.networkAlert.resId,
            buttonTitleResource = R.string.payment_error_retry_button_title,
            shouldShowGoBackButton = false
        )
    }

    /**
     * cause is carried for callers but not shown. The screen uses generic text and has no action
     * button.
     */
    data class ServiceError(val cause: String) : BankTransferPaymentError() {
        override fun resources(): PaymentErrorResources = PaymentErrorResources(
            titleResource = R.string.payment_error_oops_title,
            messageResource = R.string.payment_error_something_went_wrong_message,
            imageResource = Icons.Illustrations.construction.resId,
            buttonTitleResource = null,
            shouldShowGoBackButton = false
        )
    }

    /**
     * Undefined offers a call-us button instead of a retry button.
     */
    data object Undefined: BankTransferPaymentError() {
        override fun resources(): PaymentErrorResources = PaymentErrorResources(
            titleResource = R.string.payment_error_oops_title,
            messageResource = R.string.payment_error_bank_transfer_undefined_error_title,
            imageResource = Icons.Illustrations.construction.resId,
            buttonTitleResource = R.string.payment_error_call_us_button_title,
            shouldShowGoBackButton = false
        )
    }
}
