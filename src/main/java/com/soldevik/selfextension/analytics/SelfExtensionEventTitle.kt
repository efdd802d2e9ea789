/*
 * Maps each tracked interaction to the event name it sends; PAYMENT_METHODS sends
 * payment_methods_pay rather than its own name in lowercase.
 */
package com.soldevik.selfextension.analytics

enum class SelfExtensionEventTitle(val title: String) {
    CALENDAR("self_extension_calendar"),
    REVIEW("self_extension_review"),
    REVIEW_ERROR("self_extension_review_error"),
    PAYMENT_METHODS("payment_methods_pay"),
    PAYMENT_METHODS_ADD_CARD("payment_methods_add_card"),
    AVAILABILITY_ERROR_CALL_US_TAPPED("availability_error_call_us_tapped"),
}
