/*
 * Closed set of actions sent to the price breakdown view model. Being sealed lets a `when` over it
 * be exhaustive. Data objects stand for actions without arguments, and data classes carry the
 * chosen end date, tooltip type or installment.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.viewmodel

import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TooltipType
import org.threeten.bp.LocalDate

sealed class PriceBreakdownIntent {

    data class CalculatePrice(val endDate: LocalDate): PriceBreakdownIntent()

    data object ReCalculatePrice: PriceBreakdownIntent()

    data class TooltipSelected(val tooltipType: TooltipType): PriceBreakdownIntent()

    data class SelectInstallment(val selectedInstallment: Installments): PriceBreakdownIntent()

    data object OpenPaymentPlanDetails: PriceBreakdownIntent()

    data object ChangePaymentPlan: PriceBreakdownIntent()

    data object TryAgainClicked: PriceBreakdownIntent()

    data object ProceedToPaymentClicked: PriceBreakdownIntent()
}
