package com.soldevik.support.chat.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.label.BgLabel
import com.soldevik.designsystem.compose.label.BgLabelStyle
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * Clip and border share this one shape so the ripple and outline follow the same 8.dp corners.
 */
private val shape = RoundedCornerShape(8.dp)

/**
 * UI tests find the title, description and status nodes by these tags, so renaming them breaks
 * those lookups.
 */
internal const val TASK_BOX_TITLE_TAG = "task_box_title_tag"
internal const val TASK_BOX_DESCRIPTION_TAG = "task_box_description_tag"
internal const val TASK_BOX_STATUS_TAG = "task_box_status_tag"

@Composable
private fun getBorderColor() =
    if (isSystemInDarkTheme()) {
        BgColorPalette.Grey.doveGray
    } else {
        BgColorPalette.Grey.wildSand
    }

/**
 * A bordered, clickable box showing a task's title, status label and description.
 *
 * @param title The title of the item.
 * @param description The description of the item.
 * @param status The status of the item.
 * @param statusLabelStyle The [BgLabelStyle] of the item's label.
 * @param enabled Whether the item should respond to user click events.
 * @param onClick A callback to trigger when [TaskBox] is clicked.
 * @param modifier An optional [Modifier] to be applied to the layout.
 */
@Composable
fun TaskBox(
    title: String,
    description: String,
    status: String,
    statusLabelStyle: BgLabelStyle,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, so any outer padding or size from the caller wraps
    // the clip, border and click area. Clip runs before clickable to keep the ripple within the
    // rounded corners. Padding is applied last, so the whole bordered box stays clickable.
    Column(
        modifier = Modifier
            .then(modifier)
            .fillMaxWidth()
            .clip(shape)
            .clickable(
                enabled = enabled,
                onClick = onClick,
            )
            .border(
                width = 1.dp,
                color = getBorderColor(),
                shape = shape,
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Top alignment keeps the status label level with the first line when the title wraps.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Weight 1f gives the title only the width the label leaves, so a long title wraps
            // instead of pushing the label out of the row.
            BgText(
                text = title,
                style = BgTheme.typography.body1,
                modifier = Modifier
                    .testTag(TASK_BOX_TITLE_TAG)
                    .weight(
                        weight = 1f,
                    ),
            )
            BgLabel(
                text = status,
                style = statusLabelStyle,
                modifier = Modifier.testTag(TASK_BOX_STATUS_TAG),
            )
        }
        BgText(
            text = description,
            style = BgTheme.typography.caption1,
            modifier = Modifier.testTag(TASK_BOX_DESCRIPTION_TAG),
            color = BgTheme.bgTextThemeColors.textColorSecondary,
        )
    }
}
