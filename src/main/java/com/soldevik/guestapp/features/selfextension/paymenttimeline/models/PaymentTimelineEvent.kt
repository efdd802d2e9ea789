/*
 * Sealed set of timeline events that PaymentTimelineEventMapper produces and
 * PaymentPriceBreakdownTimelineItemMapper turns into adapter items.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.models

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.priceformatter.DetailedFormattedPrice

sealed class PaymentTimelineEvent {

    /**
     * PaymentPriceBreakdownTimelineItemMapper ignores these fields and emits no item for this
     * event.
     */
    data class PaymentDetail(
        val title: TextResource,
        val amount: DetailedFormattedPrice,
        val shouldTimelineBeVisible: Boolean
    ) : PaymentTimelineEvent()

    data class Title(
        val title: TextResource
    ) : PaymentTimelineEvent()

    data class AfterMoveOut(
        val amount: DetailedFormattedPrice,
        val duration: TextResource
    ) : PaymentTimelineEvent()

    /**
     * shouldTimelineBeVisible is copied onto the due date item, and a later Title also takes it
     * over.
     */
    data class DueDate(
        val dueDate: TextResource,
        val amount: DetailedFormattedPrice,
        val shouldTimelineBeVisible: Boolean
    ) : PaymentTimelineEvent()

    data class RepeatedMonthlyPayments(
        val shouldTimelineBeVisible: Boolean
    ) : PaymentTimelineEvent()

}
