/*
 * Copies a PaymentFormResponse's url, successfulPath and failedPath one to one into the
 * PaymentForm model, with no validation or transformation.
 */
package com.soldevik.paymenttimeline.paymentform.models

import com.soldevik.paymenttimeline.paymentform.arch.remote.PaymentFormResponse

class PaymentFormMapper {

    fun toPaymentForm(response: PaymentFormResponse) =
        PaymentForm(
            url = response.url,
            successfulPath = response.successfulPath,
            failedPath = response.failedPath
        )
}
