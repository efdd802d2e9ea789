@file:JvmName("InboxItemTypeResourcesKt")

package com.soldevik.inbox.list.ui

import com.soldevik.inbox.models.InboxItem

/**
 * Items whose type has no matching entry get UNDEFINED rather than an exception.
 */
val InboxItem.resources: InboxItemTypeResources
    get() = InboxItemTypeResources.entries.firstOrNull { this.type == it.inboxItemType }
        ?: InboxItemTypeResources.UNDEFINED
