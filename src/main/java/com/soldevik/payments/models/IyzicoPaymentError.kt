package com.soldevik.payments.models

import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.payments.R

sealed class IyzicoPaymentError : PaymentError() {
    /**
     * Unlike the bank transfer errors, this one shows the contact-us link and has no action button.
     */
    data object Undefined : IyzicoPaymentError() {
        override fun resources(): PaymentErrorResources = PaymentErrorResources(
            title = R.string.payment_error_oops_title,
            message = R.string.payment_error_something_went_wrong_message,
            icon = Icons.Illustrations.construction.resId,
            action = null,
            isContactUsVisible = true
        )
    }
}
