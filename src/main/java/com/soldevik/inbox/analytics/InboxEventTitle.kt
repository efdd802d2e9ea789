/*
 * Event names for inbox analytics, one for each track method in InboxAnalyticsTracker.
 */
package com.soldevik.inbox.analytics

enum class InboxEventTitle(val value: String) {
    INBOX("inbox"),
    INBOX_DETAILS("inbox_details"),
    INBOX_SEGMENT_TAPPED("inbox_segment_tapped")
}
