/*
 * Readable screen titles that InboxAnalyticsTracker reports as page views.
 */
package com.soldevik.inbox.analytics

enum class InboxPageViewTitle(val screenTitle: String) {
    INBOX("Inbox"),
    INBOX_DETAILS("Inbox Details")
}
