/*
 * Change markers for a repeated-payments row: TIMELINE and SPACES only.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.diff

enum class RepeatedPaymentTimelineItemPayload {
    TIMELINE, SPACES
}
