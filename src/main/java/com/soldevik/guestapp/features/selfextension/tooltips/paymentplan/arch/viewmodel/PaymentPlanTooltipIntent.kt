/*
 * Inputs to the payment plan tooltip view model: one supplies the plan options to show, the other
 * carries a chosen installment.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.arch.viewmodel

import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.models.PaymentPlanOption

sealed class PaymentPlanTooltipIntent {
    data class LoadData(val paymentPlanOptions: List<PaymentPlanOption>) : PaymentPlanTooltipIntent()
    data class SelectInstallment(val selectedInstallment: Installments): PaymentPlanTooltipIntent()
}
