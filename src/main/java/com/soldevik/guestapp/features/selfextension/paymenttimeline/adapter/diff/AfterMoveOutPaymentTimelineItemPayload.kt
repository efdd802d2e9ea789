/*
 * Change markers naming which fields of an after-move-out row differ.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.diff

enum class AfterMoveOutPaymentTimelineItemPayload {
    AMOUNT, DURATION, TITLE
}
