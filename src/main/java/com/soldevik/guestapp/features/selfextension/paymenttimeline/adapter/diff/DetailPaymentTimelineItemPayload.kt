/*
 * Change markers for detail rows: title, amount or timeline visibility.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.diff

enum class DetailPaymentTimelineItemPayload {
    TITLE, AMOUNT, TIMELINE
}
