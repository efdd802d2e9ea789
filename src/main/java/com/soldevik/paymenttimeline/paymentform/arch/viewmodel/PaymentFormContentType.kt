/*
 * Which content the payment form shows: data, loading, or a failure with a string resource
 * message.
 */
package com.soldevik.paymenttimeline.paymentform.arch.viewmodel

import androidx.annotation.StringRes

sealed class PaymentFormContentType {

    data object Data : PaymentFormContentType()

    data object Loading : PaymentFormContentType()

    data class Failed(
        @StringRes val message: Int
    ) : PaymentFormContentType()
}
