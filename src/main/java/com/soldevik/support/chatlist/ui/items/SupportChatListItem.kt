/*
 * Defines the rows the support chat list can show: a section title, a support case chat, a
 * start-new entry and an empty-list placeholder.
 */
package com.soldevik.support.chatlist.ui.items

import androidx.annotation.StringRes
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.support.cases.models.SupportCaseStatus

sealed class SupportChatListItem {

    data class Title(
        @StringRes val titleRes: Int
    ) : SupportChatListItem()

    /**
     * A body, timestamp or case status may be null. The isHighlighted flag marks chats whose IDs
     * were passed in for highlighting.
     */
    data class Chat(
        val title: TextResource,
        val body: TextResource?,
        val timestamp: TextResource?,
        val isUnread: Boolean,
        val isArchived: Boolean,
        val isHighlighted: Boolean,
        val supportCaseId: String,
        val supportCaseStatus: SupportCaseStatus?
    ) : SupportChatListItem()

    data object StartNew : SupportChatListItem()
    data object EmptyListPlaceholder : SupportChatListItem()
}
