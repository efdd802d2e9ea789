/*
 * Keys for event metadata; only ACTION, stored as "action", is defined.
 */
package com.soldevik.paymenttimeline.analytics

enum class PaymentTimelineProperties(val title: String) {
    ACTION("action")
}
