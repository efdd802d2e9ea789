/*
 * Page view names for the support screens; unlike the event titles, these strings are
 * human-readable, with spaces and mixed case, e.g. "Support chat".
 */
package com.soldevik.support.analytics

enum class SupportPageViewTitle(val title: String) {
    SUPPORT_CASE_LIST("Support Case List"),
    CLEANING_LIST("Cleaning List"),
    SUPPORT_CHAT("Support chat"),
    SUPPORT("Support"),
    SUPPORT_SESSION("Support Session"),
    SUPPORT_FOLLOW_UP_OVERFLOW("Support Follow-up Overflow")
}
