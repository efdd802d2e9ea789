/*
 * Change markers for due-date rows, one per field that can differ.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.diff

enum class DueDatePaymentTimelineItemPayload {
    DUE_DATE, AMOUNT, TIMELINE, TOP_EXTRA_SPACE
}
