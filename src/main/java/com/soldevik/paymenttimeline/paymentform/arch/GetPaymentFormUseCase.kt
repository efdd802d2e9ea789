/*
 * Contract for loading the payment form of one transaction as a Result of PaymentForm.
 */
package com.soldevik.paymenttimeline.paymentform.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.paymenttimeline.paymentform.models.PaymentForm

interface GetPaymentFormUseCase :
    ResultUseCase<PaymentForm, GetPaymentFormUseCase.Params> {
    data class Params(val transactionId: String)
}
