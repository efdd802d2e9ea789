/*
 * Gives the action values sent with self_extension_calendar events by trackDateSelectionEvent.
 */
package com.soldevik.selfextension.analytics

enum class SelfExtensionCalendarAction(val title: String) {
    CALL_US_ACTION("call_us"),
    CONFIRM_ACTION("confirm"),
}
