package com.soldevik.designsystem.compose.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * Test tags let UI tests find each part of the snackbar.
 */
const val BG_SNACKBAR_ACTION_TAG = "bg_snackbar_action_tag"
const val BG_SNACKBAR_ICON_TAG = "bg_snackbar_icon_tag"
const val BG_SNACKBAR_MAX_LINES = 2
const val BG_SNACKBAR_ROOT_TAG = "bg_snackbar_root_tag"
const val BG_SNACKBAR_TEXT_TAG = "bg_snackbar_text_tag"

/**
 * Snackbar displaying a short message, with an optional icon and an optional action.
 *
 * @param style Determines the look of the snackbar, expected to be one of the [SnackbarStyle] cases.
 * @param maxLines An optional maximum number of lines to display for the main text content.
 * @param actionLabel An optional action text to display at the far end of the snackbar.
 * @param onActionClick callback to be invoked when the [actionLabel] is clicked.
 */

@Composable
internal fun BgSnackbar(
    text: String,
    style: SnackbarStyle = SnackbarStyle.NEUTRAL,
    maxLines: Int = BG_SNACKBAR_MAX_LINES,
    actionLabel: String? = null,
    onActionClick: () -> Unit = {}
) {
    val colors = style.colors()

    // Clip comes before background so the fill gets rounded corners. Padding comes after, so the
    // content sits inside the colored area.
    Row(
        modifier = Modifier
            .testTag(BG_SNACKBAR_ROOT_TAG)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colors.backgroundColor)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and its 8dp gap appear only when the style has an icon. Otherwise the text
        // starts at the padding edge.
        style.icon?.let { icon ->
            BgIcon(
                modifier = Modifier.testTag(BG_SNACKBAR_ICON_TAG),
                icon = icon,
                size = BgIconSize.Custom(20.dp),
                tint = colors.iconColor
            )
            Spacer(modifier = Modifier.width(8.dp))
        }

        // weight(1F) gives the text whatever width the icon and action leave. A long message wraps
        // or truncates at maxLines instead of pushing the action out of the row.
        BgText(
            modifier = Modifier
                .testTag(BG_SNACKBAR_TEXT_TAG)
                .weight(1F),
            text = text,
            style = BgTheme.typography.body2,
            color = colors.textColor,
            maxLines = maxLines
        )

        // A blank label is treated like null: no spacer or action is drawn, so onActionClick can
        // never fire.
        if (!actionLabel.isNullOrBlank()) {
            Spacer(modifier = Modifier.width(16.dp))
            // actionLabel is non-null here through the isNullOrBlank contract. The ripple is
            // unbounded, so feedback may spread past the label's own bounds.
            BgText(
                modifier = Modifier
                    .testTag(BG_SNACKBAR_ACTION_TAG)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            bounded = false,
                            color = colors.actionColor
                        ),
                        onClick = onActionClick
                    ),
                text = actionLabel,
                style = BgTheme.typography.button,
                color = colors.actionColor
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun BgSnackbarPreview() {
    BgTheme {
    }
}
