/*
 * Maps an inbox item to the resources entry whose inboxItemType equals its type, or to UNDEFINED.
 */
@file:JvmName("InboxItemTypeResourcesKt")

package com.soldevik.inbox.list.ui

import com.soldevik.inbox.models.InboxItem

fun InboxItem.getResources(): InboxItemTypeResources =
    InboxItemTypeResources.entries.firstOrNull { this.type == it.inboxItemType }
        ?: InboxItemTypeResources.UNDEFINED
