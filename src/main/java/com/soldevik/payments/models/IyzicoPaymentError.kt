package com.soldevik.payments.models

import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.payments.R

sealed class IyzicoPaymentError : PaymentError() {
    /**
     * Unlike the bank transfer errors, this one shows a go-back button and has no action button.
     */
    data object Undefined : IyzicoPaymentError() {
        override fun resources(): PaymentErrorResources = PaymentErrorResources(
            titleResource = R.string.payment_error_oops_title,
            messageResource = R.string.payment_error_something_went_wrong_message,
            imageResource = Icons.Illustrations.construction.resId,
            buttonTitleResource = null,
            shouldShowGoBackButton = true
        )
    }
}
