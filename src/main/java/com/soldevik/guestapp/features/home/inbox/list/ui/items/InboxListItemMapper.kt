/*
 * Converts one domain inbox item into a list row model.
 */
package com.soldevik.guestapp.features.home.inbox.list.ui.items

import com.soldevik.inbox.models.InboxItem

interface InboxListItemMapper {

    fun map(inboxItem: InboxItem): InboxListItem
}
