package com.soldevik.designsystem.compose.listitem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * These strings are the test tags set below. Anything that looks nodes up by tag must use the same
 * values.
 */
internal const val BG_HEADER_LIST_ITEM_ROOT_TAG = "bg_header_list_item_root_tag"

internal const val BG_HEADER_LIST_ITEM_TOP_DIVIDER_TAG = "bg_header_list_item_top_divider_tag"
internal const val BG_HEADER_LIST_ITEM_BOTTOM_DIVIDER_TAG = "bg_header_list_item_bottom_divider_tag"
internal const val BG_HEADER_LIST_ITEM_TEXT_DIVIDER_TAG = "bg_header_list_item_text_divider_tag"

/**
 * This is HeaderListItem component.
 *
 * @param title The header text to be displayed.
 * @param modifier The [Modifier] to be applied to the HeaderListItem.
 * @param contentPadding The [PaddingValues] to be applied around the title. The default value is [BgHeaderListItemSize.Large].
 * @param showTopDivider When 'true' the top divider will show otherwise it will remain hidden
 * @param showBottomDivider When 'true' the bottom divider will show otherwise it will remain hidden
 */
@Composable
fun BgHeaderListItem(
    title: String? = null,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = BgHeaderListItemSize.Large,
    showTopDivider: Boolean = false,
    showBottomDivider: Boolean = false,
    // The same title and padding under the names some callers give them. isLabel sets the title
    // in the smaller caption style, isSecondaryTextDesign in the secondary text colour.
    text: String? = title,
    size: PaddingValues = contentPadding,
    isLabel: Boolean = false,
    isSecondaryTextDesign: Boolean = false,
) {
    val title = requireNotNull(text)
    val contentPadding = size
    // The caller's modifier is applied first. Full width and the root tag are always appended
    // after it, so callers cannot drop them.
    Column(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .testTag(BG_HEADER_LIST_ITEM_ROOT_TAG)
        )
    ) {
        if (showTopDivider) {
            // When the flag is false, the divider is not composed at all, so no node carries its
            // tag. The divider is inset 16dp horizontally with no vertical padding.
            BgDivider(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 0.dp
                    )
                    .testTag(BG_HEADER_LIST_ITEM_TOP_DIVIDER_TAG)
            )
        }

        // Only the title uses contentPadding; the dividers keep their fixed 16dp inset.
        // BG_HEADER_LIST_ITEM_TEXT_DIVIDER_TAG marks this title text.
        BgText(
            text = title,
            style = if (isLabel) BgTheme.typography.caption1 else BgTheme.typography.subtitle1,
            color = if (isSecondaryTextDesign) {
                BgTheme.bgTextThemeColors.textColorSecondary
            } else {
                BgTheme.bgTextThemeColors.textColorPrimary
            },
            modifier = Modifier
                .padding(contentPadding)
                .testTag(BG_HEADER_LIST_ITEM_TEXT_DIVIDER_TAG)
        )

        if (showBottomDivider) {
            BgDivider(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 0.dp
                    )
                    .testTag(BG_HEADER_LIST_ITEM_BOTTOM_DIVIDER_TAG)
            )
        }
    }
}

//region Previews
@Composable
@Preview(showBackground = true, group = "BgListItem")
fun BgHeaderListItemPreview() {
    // The item reads typography and text colour from BgTheme, so the preview wraps it in BgTheme.
    BgTheme {
        BgHeaderListItem(
            title = "Header with top and bottom dividers",
            showTopDivider = true,
            showBottomDivider = true
        )
    }
}
//endregion
