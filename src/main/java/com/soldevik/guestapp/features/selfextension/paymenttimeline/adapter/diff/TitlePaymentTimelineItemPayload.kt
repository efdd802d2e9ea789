package com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.diff

/**
 * Change markers for a timeline title row: TITLE and TIMELINE.
 */
enum class TitlePaymentTimelineItemPayload {
    TITLE, TIMELINE
}
