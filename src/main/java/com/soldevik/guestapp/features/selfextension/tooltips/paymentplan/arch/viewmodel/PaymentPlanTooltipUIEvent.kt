/*
 * One-off event asking for the price breakdown to be recomputed for a chosen installment.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.arch.viewmodel

import com.soldevik.enums.selfextension.Installments

sealed class PaymentPlanTooltipUIEvent {
    data class RecalculatePriceBreakDown(val selectedInstallment: Installments): PaymentPlanTooltipUIEvent()
}
