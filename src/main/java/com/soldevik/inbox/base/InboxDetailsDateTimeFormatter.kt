/*
 * Contract for turning an inbox item into one display date-time string.
 */
package com.soldevik.inbox.base

import com.soldevik.inbox.models.InboxItem

interface InboxDetailsDateTimeFormatter {
    fun formatDateTime(inboxItem: InboxItem): String
}
