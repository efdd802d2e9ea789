/*
 * Turns a remote term plan response into the TermPlans model. Scalar fields are copied as they
 * are, and each nested part goes to its own injected mapper. One call builds the whole object, and
 * no state is kept between calls.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.enums.selfextension.InstallmentsMapper
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.TermPlansResponse
import javax.inject.Inject

class TermPlansMapper @Inject constructor(
    private val termPlanMapper: TermPlanMapper,
    private val durationMapper: DurationMapper,
    private val paymentMethodTotalMapper: PaymentMethodTotalMapper,
    private val paymentTimelineMapper: PaymentTimelineMapper,
    private val depositMapper: DepositMapper,
    private val discountMapper: DiscountMapper
) {
    /**
     * Installments are resolved through the static InstallmentsMapper, not an injected one. Ids,
     * surcharge and the preselected flag pass through unchanged.
     */
    fun toTermPlans(termPlansResponse: TermPlansResponse): TermPlans =
        TermPlans(
            id = termPlansResponse.id,
            paymentPlanId = termPlansResponse.paymentPlanId,
            installments = InstallmentsMapper.fromValue(termPlansResponse.installments),
            surcharge = termPlansResponse.surcharge,
            preselected = termPlansResponse.preselected,
            duration = durationMapper.toDuration(termPlansResponse.duration),
            termPlan = termPlanMapper.toTermPlan(termPlansResponse.termPlan),
            paymentMethodTotals = termPlansResponse.paymentMethodTotals.map {
                // Each element is mapped one to one, so order and length match the response, and
                // an empty list stays empty.
                paymentMethodTotalMapper.map(it)
            },
            paymentTimeline = termPlansResponse.paymentTimeline.map {
                paymentTimelineMapper.toPaymentTimeline(it)
            },
            deposit = termPlansResponse.deposit?.let {
                // This runs only when the response has a deposit. A null deposit or discount stays
                // null without calling its mapper.
                depositMapper.toDeposit(it)
            },
            discount = termPlansResponse.discount?.let {
                discountMapper.toDiscount(it)
            }
        )
}
