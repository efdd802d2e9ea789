/*
 * Renders a task card for the chat list. The card is a bordered, rounded column whose width is
 * capped by the chat item width, and it holds a title row, an optional description and a status
 * label. The border and icon greys switch with the system dark theme. When the card is clickable,
 * the whole card takes clicks and a vertical-dots icon follows the title. Test tags on the three
 * texts let UI tests find each one.
 */
package com.soldevik.support.chat.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.label.BgLabel
import com.soldevik.designsystem.compose.label.BgLabelStyle
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * Tags that UI tests can use to find the title, description and status nodes.
 */
internal const val CHAT_TASK_BOX_TITLE = "chat_task_box_title"
internal const val CHAT_TASK_BOX_DESCRIPTION = "chat_task_box_description"
internal const val CHAT_TASK_BOX_STATUS = "chat_task_box_status"

/**
 * Reads the system theme during composition, so the border grey changes when dark mode is toggled.
 */
@Composable
private fun getBorderColor(): Color =
    if (isSystemInDarkTheme()) {
        BgColorPalette.Grey.doveGray
    } else {
        BgColorPalette.Grey.wildSand
    }

@Composable
private fun getIconColor(): Color =
    if (isSystemInDarkTheme()) {
        BgColorPalette.Grey.silverChalice
    } else {
        BgColorPalette.Grey.ash
    }

/**
 * [ChatTaskBox] composable to display a task item in the chat list.
 *
 * @param title the title of the task.
 * @param description the description of the task, shown only when not blank.
 * @param status the status of the task.
 * @param statusLabelStyle the [BgLabelStyle] used for the status label.
 * @param isClickable if true the task box will be clickable and display a [BgIcon] next to the title.
 * @param onClick the callback to invoke when the task box is clicked.
 */
@Composable
fun ChatTaskBox(
    title: String,
    description: String?,
    status: String,
    statusLabelStyle: BgLabelStyle,
    isClickable: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. The clip comes before clickable so the press ripple stays
    // inside the rounded corners. The border is drawn outside the 16dp padding. On a 360dp-wide
    // screen the card is 306dp wide.
    Column(
        modifier = modifier
            .width(getMaxChatItemWidth().dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable(enabled = isClickable, onClick = onClick)
            .border(
                width = 1.dp,
                color = getBorderColor(),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight(1f) the title fills the space left in the row, which keeps the icon at
            // the right edge.
            BgText(
                text = title,
                style = BgTheme.typography.subtitle1,
                modifier = Modifier
                    .testTag(CHAT_TASK_BOX_TITLE)
                    .weight(1f)
            )
            // The icon is only shown when the card is clickable.
            if (isClickable) {
                BgIcon(
                    painter = Icons.dotsVertical,
                    size = BgIconSize.Small,
                    tint = getIconColor()
                )
            }
        }
        // A null, empty or whitespace-only description drops the text entirely, so no 8dp gap is
        // added for it. The check also smart-casts the description to non-null.
        if (!description.isNullOrBlank()) {
            BgText(
                text = description,
                style = BgTheme.typography.body2,
                modifier = Modifier
                    .testTag(CHAT_TASK_BOX_DESCRIPTION)
                    .fillMaxWidth()
            )
        }
        BgLabel(
            text = status,
            style = statusLabelStyle,
            modifier = Modifier.testTag(CHAT_TASK_BOX_STATUS)
        )
    }
}

/**
 * Renders one sample clickable card with fixed values inside BgTheme.
 */
@Composable
fun TaskTest() {
    BgTheme {
        ChatTaskBox(
            title = "task title",
            description = "task description",
            status = "Open",
            isClickable = true,
            statusLabelStyle = BgLabelStyle.INFORMATIVE,
            onClick = {}
        )
    }
}
