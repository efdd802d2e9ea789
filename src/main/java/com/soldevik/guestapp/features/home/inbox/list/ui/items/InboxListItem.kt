/*
 * Models the rows of the inbox list. Each row is either an inbox item already mapped to display
 * resources and flags, or a loading placeholder that carries no data.
 */
package com.soldevik.guestapp.features.home.inbox.list.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.enums.inbox.InboxItemStatus
import com.soldevik.enums.inbox.InboxItemType

sealed class InboxListItem {

    data class GenericInboxListItem(
        val inboxItemId: Int,
        val inboxItemType: InboxItemType,
        val status: InboxItemStatus,
        val icon: DrawableResource.IconWithBackground,
        val title: Int,
        val subtitle: String,
        val dateTime: TextResource,
        val indicativeCaptionState: IndicativeCaptionState,
        val hasFailedAction: Boolean,
    ): InboxListItem()

    /**
     * A single shared instance, so all loading rows are equal to each other.
     */
    data object LoadingInboxListItem: InboxListItem()
}
