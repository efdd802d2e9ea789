/*
 * Declares the contract for creating a cleaning charge request from cleaning payment details and
 * returning the created ChargeRequest as its result.
 */
package com.soldevik.support.cleaning.confirm.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.payments.charges.models.ChargeRequest
import com.soldevik.support.cleaning.payment.CleaningPaymentDetails

interface CreateCleaningChargeRequestUseCase :
    ResultUseCase<ChargeRequest, CreateCleaningChargeRequestUseCase.Params> {
    data class Params(val cleaningPaymentDetails: CleaningPaymentDetails)
}
