/*
 * Holds the list of timeline rows that the detail view model emits.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.arch.viewmodel

import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.PaymentTimelineItem

data class PaymentTimelineDetailState(val items: List<PaymentTimelineItem>)
