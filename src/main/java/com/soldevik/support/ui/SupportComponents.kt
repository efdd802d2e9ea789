/*
 * Composables for the support screens: a start-new cell, section titles, an empty-list
 * placeholder, rows for cleaning requests and chats, and an info banner. Cleaning and chat rows
 * both turn item state into an inbox cell. When an item is marked highlighted, the row replaces
 * its plain elevated icon with HighlightedStartAccessory, which draws the same icon with an unread
 * badge and a fading ring. The ring animates in and out as shouldHighlight changes. Each row
 * applies outer spacing before clickable and horizontal padding after it, so the touch area
 * excludes the gaps between rows but spans the full width.
 */
package com.soldevik.support.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.soldevik.compose.extensions.fadingRadialBorder
import com.soldevik.core.ui.animatedillustration.AnimatedIllustrationIterations
import com.soldevik.designsystem.compose.badge.Accent
import com.soldevik.designsystem.compose.badge.BgBadge
import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.BgCellStyle
import com.soldevik.designsystem.compose.cell.CellStartAccessory
import com.soldevik.designsystem.compose.cell.CellTitle
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.IconWithBackground
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.inboxcell.BgInboxCell
import com.soldevik.designsystem.compose.inboxcell.BgInboxCellStyle
import com.soldevik.designsystem.compose.inboxcell.InboxCellBody
import com.soldevik.designsystem.compose.inboxcell.InboxCellStartAccessory
import com.soldevik.designsystem.compose.inboxcell.InboxCellTimestamp
import com.soldevik.designsystem.compose.inboxcell.InboxCellTitle
import com.soldevik.designsystem.compose.inboxcell.getColorsForStyle
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette
import com.soldevik.inlinemessage.InlineMessage
import com.soldevik.inlinemessage.InlineMessageStyle
import com.soldevik.support.R
import com.soldevik.support.chatlist.ui.items.SupportChatListItem
import com.soldevik.support.cleaning.list.ui.items.CleaningGroup
import com.soldevik.support.cleaning.list.ui.items.CleaningListItem
import com.soldevik.support.models.CleaningChat
import com.soldevik.textresource.composeString
import com.soldevik.ui.Slate

internal const val HIGHLIGHT_DURATION = 5000L

/**
 * Applied only to the highlighted accessory box, so UI tests can find highlighted rows; rows
 * without highlighting never carry this tag.
 */
internal const val SUPPORT_LIST_HIGHLIGHT_ITEM_TAG = "support_list_highlight_item_tag"
/**
 * Horizontal inset for most rows here, applied after clickable so it sits inside the touch target;
 * InfoBanner uses its own literal 16.dp instead.
 */
private val horizontalPadding = 16.dp

@Composable
internal fun StartNewItem(
    text: String,
    icon: DrawableResource.IconWithBackground,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The bottom padding comes before clickable, so the 24dp gap below the cell is not clickable,
    // while the horizontal inset after it is part of the ripple area.
    BgCell(
        modifier = modifier
            .padding(bottom = 24.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = horizontalPadding),
        title = CellTitle.Text(text),
        style = BgCellStyle.ACCENT,
        startAccessory = CellStartAccessory.ElevatedIcon(
            icon,
            Accent(Icons.WithBackground.cross)
        )
    )
}

@Composable
internal fun TitleItem(
    titleRes: Int,
    modifier: Modifier,
) {
    // titleRes must be a valid string resource id, because stringResource resolves it at
    // composition; the top padding separates each section title from the rows above it.
    BgText(
        text = stringResource(titleRes),
        textStyle = BgTheme.typography.subtitle2,
        modifier = modifier
            .padding(top = 24.dp)
            .padding(horizontal = horizontalPadding),
    )
}

@Composable
internal fun LazyItemScope.EmptyListPlaceHolderItem(
    modifier: Modifier,
    text: String,
    illustration: DrawableResource.AnimatedIllustration,
    iterations: AnimatedIllustrationIterations,
    buttonText: String,
    onButtonClick: () -> Unit,
) {
    // The LazyItemScope receiver provides fillParentMaxSize, which sizes this box to the list
    // viewport so the slate is centred on screen; the caller's modifier goes to Slate, not to this
    // box.
    Box(
        modifier = Modifier.fillParentMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Slate(
            illustration = illustration,
            iterations = iterations,
            description = text,
            modifier = modifier.padding(horizontal = horizontalPadding),
            buttonText = buttonText,
            onButtonClick = onButtonClick,
        )

    }
}

@Composable
internal fun CleaningRequestItem(
    item: CleaningListItem.CleaningTaskItem,
    shouldHighlight: Boolean,
    onNavigateToChatForCleaning: (cleaningChat: CleaningChat, cleaningGroup: CleaningGroup) -> Unit,
    modifier: Modifier,
) {
    // The style comes precomputed from item.bgInboxCellStyle and is reused for the highlighted
    // accessory colours, so the icon tint matches the row.
    BgInboxCell(
        title = InboxCellTitle.Text(stringResource(R.string.cleaning_list_item_title)),
        modifier = modifier
            .padding(top = 16.dp)
            .clickable(onClick = { onNavigateToChatForCleaning(item.cleaningChat, item.cleaningGroup) })
            .padding(horizontal = horizontalPadding),
        startAccessory = if (!item.isHighlighted) {
            InboxCellStartAccessory.ElevatedIcon(item.startAccessoryIcon)
        } else {
            InboxCellStartAccessory.Custom {
                HighlightedStartAccessory(
                    item.startAccessoryIcon,
                    item.isUnread,
                    shouldHighlight,
                    item.bgInboxCellStyle,
                )
            }
        },
        body = item.body?.let { InboxCellBody.Text(it.composeString()) },
        timestamp = InboxCellTimestamp.Text(item.timestamp.composeString()),
        style = item.bgInboxCellStyle,
    )
}

@Composable
internal fun ChatItem(
    item: SupportChatListItem.Chat,
    shouldHighlight: Boolean,
    onClick: (supportCaseId: String) -> Unit,
    modifier: Modifier,
) {
    // Archived state wins over read state: archived and unread gives ARCHIVED_UNREAD, archived and
    // read gives ARCHIVED, and only non-archived chats can be UNREAD or READ.
    val style: BgInboxCellStyle = when {
        item.isArchived && item.isUnread -> BgInboxCellStyle.ARCHIVED_UNREAD
        item.isArchived -> BgInboxCellStyle.ARCHIVED
        item.isUnread -> BgInboxCellStyle.UNREAD
        else -> BgInboxCellStyle.READ
    }
    // The same icon goes to both accessory branches, so archived chats show the check icon whether
    // or not they are highlighted.
    val icon = if (item.isArchived) Icons.WithBackground.check else Icons.WithBackground.bubble
    BgInboxCell(
        title = InboxCellTitle.Text(item.title.composeString()),
        modifier = modifier
            .padding(top = 16.dp)
            .clickable { onClick(item.supportCaseId) }
            .padding(horizontal = horizontalPadding),
        startAccessory = if (!item.isHighlighted) {
            InboxCellStartAccessory.ElevatedIcon(icon)
        } else {
            InboxCellStartAccessory.Custom {
                HighlightedStartAccessory(
                    icon,
                    item.isUnread,
                    shouldHighlight,
                    style,
                )
            }
        },
        body = item.body?.let { InboxCellBody.Text(it.composeString()) },
        timestamp = item.timestamp?.let { InboxCellTimestamp.Text(it.composeString()) },
        style = style,
    )
}

@Composable
private fun HighlightedStartAccessory(
    icon: DrawableResource.IconWithBackground,
    isUnread: Boolean,
    shouldHighlight: Boolean,
    bgInboxCellStyle: BgInboxCellStyle,
) {
    val fadingBorderSize = 16.dp
    // The ring spacer is the icon plus the border width; an icon of 40dp, for example, would give
    // a 56dp spacer.
    val totalSizeWithBorder = BgIconSize.Big.dp + fadingBorderSize
    // The ring colour follows the system dark setting rather than the app theme, choosing funGreen
    // in dark mode and oceanGreen otherwise.
    val borderColor = if (isSystemInDarkTheme()) BgColorPalette.Green.funGreen else BgColorPalette.Green.oceanGreen
    val colorsForStyle = getColorsForStyle(bgInboxCellStyle, BgTheme.bgInboxCellTheme)
    // The box is sized to the icon, and wrapContentSize with unbounded true lets the larger ring
    // overflow it, centred. The ring therefore draws around the icon without making the cell
    // taller.
    Box(
        modifier = Modifier
            .size(BgIconSize.Big.dp)
            .wrapContentSize(Alignment.Center, true)
            .testTag(SUPPORT_LIST_HIGHLIGHT_ITEM_TAG),
        contentAlignment = Alignment.Center
    ) {
        // Fading ring drawn behind the icon while the item is highlighted
        AnimatedVisibility(
            visible = shouldHighlight,
            enter = scaleIn(),
            exit = scaleOut(),
        ) {
            // This empty spacer only carries the radial border drawing at the full ring size.
            Spacer(
                modifier = Modifier
                    .size(size = totalSizeWithBorder)
                    .fadingRadialBorder(
                        borderSize = fadingBorderSize,
                        size = totalSizeWithBorder,
                        color = borderColor
                    )
            )
        }

        // Declared after the ring so it draws on top of it; this box takes the icon's bounds, so
        // TopEnd puts the badge on the icon's corner.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            IconWithBackground(
                icon = icon,
                tint = colorsForStyle.startAccessoryIconColor,
                backgroundColor = colorsForStyle.startAccessoryBackgroundColor,
                size = BgIconSize.Big,
            )
            // The badge shows only for unread items, as a 12dp dot with a 2dp border.
            if (isUnread) {
                BgBadge(
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.TopEnd),
                    borderSize = 2.dp,
                )
            }
        }
    }
}

@Composable
internal fun InfoBanner(
    text: String,
    modifier: Modifier,
) {
    // The 16dp padding is added after the caller's modifier, so any padding the caller supplies
    // lies outside it.
    InlineMessage(
        text = text,
        modifier = modifier.padding(horizontal = 16.dp),
        icon = Icons.info,
        style = InlineMessageStyle.INFORMATIVE,
    )
}
