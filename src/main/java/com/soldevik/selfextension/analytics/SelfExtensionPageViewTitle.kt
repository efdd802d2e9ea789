/*
 * Supplies the screen titles the tracker sends as page views. Unlike event titles, these are
 * readable phrases, and the enum names can differ from the text sent: PRICE_BREAKDOWN sends "Self
 * Extension Review".
 */
package com.soldevik.selfextension.analytics

enum class SelfExtensionPageViewTitle(val value: String) {
    CALENDAR("Self Extension Calendar"),
    AVAILABILITY_ERROR("Self Extension Availability Error"),
    PRICE_BREAKDOWN("Self Extension Review"),
    PRICE_BREAKDOWN_ERROR("Self Extension Review Error"),
    PAYMENT_METHODS("Payment Methods"),
    ADD_NEW_CARD("Self Extension Add New Card"),
    SUCCESSFUL_SELF_EXTENSION("Self Extension Success"),
    FAILED_SELF_EXTENSION("Self Extension Error View"),

    PAYMENTS_PLAN_SELECTION("Payments Plan Selection"),
    PAYMENT_TIMELINE("Payment timeline"),
}
