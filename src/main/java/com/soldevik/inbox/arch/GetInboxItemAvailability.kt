/*
 * Result of an inbox item lookup: either the found item or a not-found marker.
 */
package com.soldevik.inbox.arch

import com.soldevik.inbox.models.InboxItem

sealed class GetInboxItemAvailability {
    data class Found(val inboxItem: InboxItem) : GetInboxItemAvailability()
    data object NotFound : GetInboxItemAvailability()
}
