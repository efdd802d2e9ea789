/*
 * Draws one inbox list cell as a full-width column. The top row holds a leading accessory, then a
 * title with an optional body, then an optional timestamp. Below it, an optional status line and
 * button text are indented to sit under the text. BgInboxCell looks up a single color set from the
 * theme for the chosen style and passes it to the private pieces. The style also chooses the title
 * and body typography and whether the leading icon gets an unread badge. A null optional part
 * draws nothing, and the built-in elements carry fixed test tags so tests can find them.
 */
package com.soldevik.designsystem.compose.inboxcell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.soldevik.compose.semantics.styleId
import com.soldevik.designsystem.compose.badge.BgBadge
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.IconWithBackground
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * The tags are internal so tests in this module can match them. The root tag is set through a
 * semantics block, and the other tags through testTag modifiers on each element.
 */
internal const val BG_INBOX_CELL_ROOT_TAG = "BgInboxCellRootTag"
internal const val BG_INBOX_CELL_START_ACCESSORY_TAG = "BgInboxCellStartAccessoryTag"
internal const val BG_INBOX_CELL_START_ACCESSORY_BADGE_TAG = "BgInboxCellStartAccessoryBadgeTag"
internal const val BG_INBOX_CELL_TITLE_TAG = "BgInboxCellTitleTag"
internal const val BG_INBOX_CELL_BODY_TAG = "BgInboxCellBodyTag"
internal const val BG_INBOX_CELL_TIMESTAMP_TAG = "BgInboxCellTimestampTag"
internal const val BG_INBOX_CELL_STATUS_ICON_TAG = "BgInboxCellStatusIconTag"
internal const val BG_INBOX_CELL_STATUS_TAG = "BgInboxCellStatusTag"
internal const val BG_INBOX_CELL_BUTTON_TAG = "BgInboxCellButtonTag"

/**
 * Public entry point. The outer vertical inset is the fixed 8dp plus whatever `values` adds. For
 * example, `PaddingValues(vertical = 4.dp)` gives 12dp above and below the content. `values` can
 * also add horizontal padding, which the default leaves at zero.
 */
@Composable
fun BgInboxCell(
    title: InboxCellTitle,
    startAccessory: InboxCellStartAccessory,
    modifier: Modifier = Modifier,
    timestamp: InboxCellTimestamp? = null,
    body: InboxCellBody? = null,
    status: InboxCellStatus? = null,
    button: InboxCellButton? = null,
    style: BgInboxCellStyle = BgInboxCellStyle.READ,
    values: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
) {
    // The colors are resolved once here and passed down, so the accessory, timestamp and status
    // always follow the same style.
    val colors = getColorsForStyle(style, BgTheme.bgInboxCellTheme)
    Column(
        modifier = modifier.run {
            // mergeDescendants is false so the child test tags stay separately addressable.
            // styleId exposes the style to tests. The padding modifiers come after fillMaxWidth,
            // so the insets sit inside the full-width bounds.
            semantics(mergeDescendants = false) {
                testTag = BG_INBOX_CELL_ROOT_TAG
                styleId = style
            }.fillMaxWidth().padding(vertical = 8.dp).padding(values)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MainContent(
            title = title,
            body = body,
            startAccessory = startAccessory,
            timestamp = timestamp,
            inboxCellStyle = style,
            colors = colors
        )
        StatusAndButton(
            status = status,
            button = button,
            colors = colors
        )
    }
}

/**
 * The `when` is exhaustive over the style enum with no else branch, so a new style fails to
 * compile until it is mapped to a color set.
 */
fun getColorsForStyle(
    bgInboxCellStyle: BgInboxCellStyle,
    bgInboxCellTheme: BgInboxCellTheme
): BgInboxCellThemeColors {
    return when (bgInboxCellStyle) {
        BgInboxCellStyle.READ -> bgInboxCellTheme.readColors
        BgInboxCellStyle.UNREAD -> bgInboxCellTheme.unreadColors
        BgInboxCellStyle.ARCHIVED -> bgInboxCellTheme.archivedColors
        BgInboxCellStyle.ARCHIVED_UNREAD -> bgInboxCellTheme.archivedUnreadColors
    }
}

@Composable
private fun MainContent(
    title: InboxCellTitle,
    body: InboxCellBody?,
    startAccessory: InboxCellStartAccessory,
    timestamp: InboxCellTimestamp?,
    inboxCellStyle: BgInboxCellStyle,
    colors: BgInboxCellThemeColors
) {
    // The row centers its children vertically and keeps a 16dp gap between the accessory, the text
    // column and the timestamp.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(MainContentSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StartAccessory(
            isUnread = inboxCellStyle.isUnread(),
            startAccessory = startAccessory,
            colors = colors
        )
        // Weight 1f gives the text column all leftover width, which keeps the timestamp pinned to
        // the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unread styles use subtitle1 and read styles use body1. The same style is applied to
            // both the title and the body.
            val textStyle = when (inboxCellStyle) {
                BgInboxCellStyle.READ,
                BgInboxCellStyle.ARCHIVED -> BgTheme.typography.body1
                BgInboxCellStyle.UNREAD,
                BgInboxCellStyle.ARCHIVED_UNREAD -> BgTheme.typography.subtitle1
            }
            Title(
                inboxCellTitle = title,
                style = textStyle
            )
            Body(
                body = body,
                style = textStyle
            )
        }
        Timestamp(
            timestamp = timestamp,
            colors = colors
        )
    }
}

/**
 * Both title variants render identically apart from the text type. They are capped at two lines
 * and ellipsized.
 */
@Composable
private fun ColumnScope.Title(
    inboxCellTitle: InboxCellTitle,
    style: TextStyle
) {
    when (inboxCellTitle) {
        is InboxCellTitle.Annotated -> BgText(
            text = inboxCellTitle.text,
            textStyle = style,
            modifier = Modifier.testTag(BG_INBOX_CELL_TITLE_TAG),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        is InboxCellTitle.Text -> BgText(
            text = inboxCellTitle.text,
            textStyle = style,
            modifier = Modifier.testTag(BG_INBOX_CELL_TITLE_TAG),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

@Composable
private fun ColumnScope.Body(
    body: InboxCellBody?,
    style: TextStyle
) {
    // A null body emits nothing, so the title alone fills the column.
    when (body) {
        is InboxCellBody.Annotated -> BgText(
            text = body.text,
            textStyle = style,
            modifier = Modifier.testTag(BG_INBOX_CELL_BODY_TAG),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        is InboxCellBody.Text -> BgText(
            text = body.text,
            textStyle = style,
            modifier = Modifier.testTag(BG_INBOX_CELL_BODY_TAG),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        null -> Unit
    }
}

@Composable
private fun StartAccessory(
    isUnread: Boolean,
    startAccessory: InboxCellStartAccessory,
    colors: BgInboxCellThemeColors
) {
    // A Custom accessory runs the caller's content as is. It receives no test tag, no theme colors
    // and no unread badge, even for unread styles.
    when (startAccessory) {
        is InboxCellStartAccessory.ElevatedIcon -> ElevatedIconStartAccessory(
            background = startAccessory.icon,
            isUnread = isUnread,
            colors = colors
        )
        is InboxCellStartAccessory.Custom -> startAccessory.content.invoke()
    }
}

@Composable
private fun ElevatedIconStartAccessory(
    background: DrawableResource.IconWithBackground,
    isUnread: Boolean,
    colors: BgInboxCellThemeColors
) {
    // The Box is TopStart-aligned so the badge can be placed on the icon's top-end corner.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        IconWithBackground(
            modifier = Modifier.testTag(BG_INBOX_CELL_START_ACCESSORY_TAG),
            background = background,
            iconSize = ElevatedIconSize,
            iconColor = colors.startAccessoryIconColor,
            backgroundColor = colors.startAccessoryBackgroundColor
        )
        // The 12dp badge with a 2dp border is drawn after the icon, so it overlaps it.
        if (isUnread) {
            BgBadge(
                modifier = Modifier.testTag(BG_INBOX_CELL_START_ACCESSORY_BADGE_TAG)
                    .size(12.dp)
                    .align(Alignment.TopEnd),
                borderWidth = 2.dp
            )
        }
    }
}

@Composable
private fun RowScope.Timestamp(
    timestamp: InboxCellTimestamp?,
    colors: BgInboxCellThemeColors
) {
    // The early return on null means no timestamp node and no trailing row gap is added.
    timestamp ?: return
    when (timestamp) {
        is InboxCellTimestamp.Annotated -> BgText(
            text = timestamp.text,
            textStyle = BgTheme.typography.caption1,
            modifier = Modifier.testTag(BG_INBOX_CELL_TIMESTAMP_TAG).align(Alignment.Top),
            textColor = colors.timestampTextColor
        )
        is InboxCellTimestamp.Text -> BgText(
            text = timestamp.text,
            textStyle = BgTheme.typography.caption1,
            modifier = Modifier.testTag(BG_INBOX_CELL_TIMESTAMP_TAG).align(Alignment.Top),
            textColor = colors.timestampTextColor
        )
    }
}

@Composable
private fun StatusAndButton(
    status: InboxCellStatus?,
    button: InboxCellButton?,
    colors: BgInboxCellThemeColors
) {
    // Returning here, before the Column, avoids an empty block that would still add 8dp of top
    // padding.
    if (status == null && button == null) return
    Column(
        modifier = Modifier.padding(
            start = ElevatedIconSize.dp + MainContentSpacing,
            top = 8.dp
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Status(
            status = status,
            colors = colors
        )
        Button(button = button)
    }
}

@Composable
private fun ColumnScope.Status(
    status: InboxCellStatus?,
    colors: BgInboxCellThemeColors
) {
    // A null status skips the whole row, including the icon.
    status ?: return
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        BgIcon(
            modifier = Modifier.testTag(BG_INBOX_CELL_STATUS_ICON_TAG),
            drawable = status.icon,
            size = BgIconSize.Small,
            colors = getColorsForStyle(status.style, colors)
        )
        when (status) {
            is InboxCellStatus.Annotated -> BgText(
                text = status.text,
                textStyle = BgTheme.typography.caption1,
                modifier = Modifier.testTag(BG_INBOX_CELL_STATUS_TAG)
            )
            is InboxCellStatus.Text -> BgText(
                text = status.text,
                textStyle = BgTheme.typography.caption1,
                modifier = Modifier.testTag(BG_INBOX_CELL_STATUS_TAG)
            )
        }
    }
}

@Composable
private fun ColumnScope.Button(
    button: InboxCellButton?
) {
    button ?: return
    // The button is rendered as styled text only. No click handling is attached here.
    when (button) {
        is InboxCellButton.Annotated -> BgText(
            text = button.text,
            textStyle = BgTheme.typography.button,
            modifier = Modifier.testTag(BG_INBOX_CELL_BUTTON_TAG),
            textColor = BgTheme.colors.flatButtonTheme.normalStyleColor.textColor
        )
        is InboxCellButton.Text -> BgText(
            text = button.text,
            textStyle = BgTheme.typography.button,
            modifier = Modifier.testTag(BG_INBOX_CELL_BUTTON_TAG),
            textColor = BgTheme.colors.flatButtonTheme.normalStyleColor.textColor
        )
    }
}

/**
 * Shared by the main row spacing and the status indent. Changing it keeps both aligned.
 */
private val MainContentSpacing = 16.dp
/**
 * Used both for the accessory icon and the status indent, so the two stay in step if the size
 * changes.
 */
private val ElevatedIconSize = BgIconSize.Big
