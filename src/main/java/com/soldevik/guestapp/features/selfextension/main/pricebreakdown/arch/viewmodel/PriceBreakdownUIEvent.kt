/*
 * Describes, as a closed set of immutable values, the requests to open a tooltip, a payment plan
 * detail or a payment methods view, each carrying the data its destination needs. Because the
 * hierarchy is sealed, a when over it can be exhaustive without an else branch, so adding a
 * subclass makes every such exhaustive when fail to compile until it handles the new case.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.viewmodel

import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Deposit
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentMethodTotal
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentTimeline
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TermPlan
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Utilities
import com.soldevik.guestapp.features.selfextension.paymentmethods.TermPlansPaymentMethodsInfo
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.models.PaymentPlanOption
import org.threeten.bp.LocalDate

sealed class PriceBreakdownUIEvent {
    data class OpenPaymentPlanTooltip(
        val paymentPlanOptions: List<PaymentPlanOption>,
    ) : PriceBreakdownUIEvent()

    /**
     * The deposit is nullable, so whatever handles this event must also cope with a detail that
     * has no deposit.
     */
    data class OpenPaymentPlanDetail(
        val installments: Installments,
        val paymentTimeline: List<PaymentTimeline>,
        val termPlan: TermPlan,
        val deposit: Deposit?,
    ) : PriceBreakdownUIEvent()

    data class OpenFeeTaxInsuranceTooltip(
        val termPlan: TermPlan,
    ) : PriceBreakdownUIEvent()

    data class OpenUtilitiesTooltip(
        val utilities: Utilities,
    ) : PriceBreakdownUIEvent()

    /**
     * The end date is a ThreeTenBP LocalDate, a calendar date with no time or zone attached.
     */
    data class OpenPaymentMethods(
        val termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo,
        val paymentMethodTotals: List<PaymentMethodTotal>,
        val endDate: LocalDate,
    ) : PriceBreakdownUIEvent()
}
