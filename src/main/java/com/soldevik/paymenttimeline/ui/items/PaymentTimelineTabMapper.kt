/*
 * Picks which tabs to show and in what order. Any transaction that is not paid puts Incomplete
 * first. When every transaction is paid, a single installment shows only Complete, and otherwise
 * Complete comes before Incomplete.
 */
package com.soldevik.paymenttimeline.ui.items

import com.soldevik.paymenttimeline.arch.viewmodel.PaymentTimelineTab
import com.soldevik.paymenttimeline.models.PaymentStatus
import com.soldevik.paymenttimeline.models.PaymentTimelineTransaction
import com.soldevik.paymenttimeline.models.hasMultipleInstallments

class PaymentTimelineTabMapper {

    fun map(transactions: List<PaymentTimelineTransaction>): List<PaymentTimelineTab> {
        return when {
            // An empty list has no unpaid transaction, so it falls through to the installment
            // check.
            transactions.any { it.status != PaymentStatus.PAID } -> {
                listOf(PaymentTimelineTab.Incomplete, PaymentTimelineTab.Complete)
            }

            !transactions.hasMultipleInstallments() -> {
                listOf(PaymentTimelineTab.Complete)
            }

            else -> {
                listOf(PaymentTimelineTab.Complete, PaymentTimelineTab.Incomplete)
            }
        }
    }
}
