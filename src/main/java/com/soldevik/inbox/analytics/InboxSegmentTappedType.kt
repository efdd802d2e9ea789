/*
 * Values sent under the type key when an inbox segment is tapped.
 */
package com.soldevik.inbox.analytics

enum class InboxSegmentTappedType(val value: String) {
    REQUESTS("requests"),
    NOTIFICATIONS("notifications")
}
