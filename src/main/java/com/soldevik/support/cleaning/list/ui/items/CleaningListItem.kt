/*
 * Defines the row kinds of the cleaning list as a sealed hierarchy, so a `when` over them is
 * checked for exhaustiveness. Task rows carry the chat, its group and display flags. The other
 * rows carry a title, a banner text or nothing.
 */
package com.soldevik.support.cleaning.list.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.inboxcell.BgInboxCellStyle
import com.soldevik.support.models.CleaningChat

sealed class CleaningListItem {

    data class Title(val titleRes: Int) : CleaningListItem()

    data class InfoBanner(val text: TextResource) : CleaningListItem()

    /**
     * Each task row keeps its CleaningGroup, which its icon and position are tied to.
     */
    data class CleaningTaskItem(
        val bgInboxCellStyle: BgInboxCellStyle,
        val startAccessoryIcon: DrawableResource.IconWithBackground,
        val isUnread: Boolean,
        val isHighlighted: Boolean,
        val cleaningChat: CleaningChat,
        val timestamp: TextResource,
        val body: TextResource?,
        val cleaningGroup: CleaningGroup,
    ) : CleaningListItem()

    /**
     * As data objects, these rows exist once each and compare equal by type.
     */
    data object EmptyListPlaceholder : CleaningListItem()

    data object StartNew : CleaningListItem()
}
