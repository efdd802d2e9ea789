/*
 * Renders one tab label as themed subtitle text with a test tag and fixed padding. Its horizontal
 * inset is shared with TabIndicator through HorizontalTabPadding, so the label and its underline
 * line up.
 */
package com.soldevik.designsystem.compose.tabs

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

const val TAB_TAG = "TabTag"

val HorizontalTabPadding: Dp = 16.dp

@Composable
fun BgTab(
    title: String? = null,
    color: Color = BgTheme.tabThemeColors.textColorPrimary,
    // The same title under the name some callers give it; pass one.
    text: String? = title,
) {
    // If both text and title are given, text wins; if neither is given, requireNotNull throws
    // IllegalArgumentException.
    val title = requireNotNull(text)
    BgText(
        text = title,
        textStyle = BgTheme.typography.subtitle2,
        color = color,
        modifier = Modifier
            .testTag(TAB_TAG)
            .padding(top = 12.dp, bottom = 16.dp)
            .padding(horizontal = HorizontalTabPadding),
    )
}
