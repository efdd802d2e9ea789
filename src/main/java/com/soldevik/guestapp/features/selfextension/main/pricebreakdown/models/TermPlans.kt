/*
 * Immutable model for one selectable term plan option. It carries ids, installments, surcharge and
 * a preselection flag, plus nested duration, totals, timeline and an optional deposit and
 * discount.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.enums.selfextension.Installments
import java.math.BigDecimal

data class TermPlans(
    val id: String,
    val paymentPlanId: String,
    val installments: Installments,
    val surcharge: BigDecimal,
    val preselected: Boolean,
    val duration: Duration,
    val termPlan: TermPlan,
    val paymentMethodTotals: List<PaymentMethodTotal>,
    val paymentTimeline: List<PaymentTimeline>,
    val deposit: Deposit?,
    val discount: Discount?
)
