/*
 * Draws one clickable dropdown row with an optional leading icon, a 16 dp gap, a label filling the
 * spare width and an optional trailing icon. The label comes from title, which defaults to text
 * and must end up non-null. Each row carries DROP_DOWN_MENU_ITEM_TAG so UI tests can find it.
 */
package com.soldevik.designsystem.compose.dropdown

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

const val DROP_DOWN_MENU_ITEM_TAG = "DropDownMenuItemTag"

@Composable
fun BgDropDownMenuItem(
    text: String? = null,
    onClick: () -> Unit = {},
    startIcon: DrawableResource.BgIcon? = null,
    endIcon: DrawableResource.BgIcon? = null,
    // The same text under the name some callers give it; pass one.
    title: String? = text,
) {
    // Throws IllegalArgumentException when both text and title are null. If both are given, title
    // wins: text = "A" with title = "B" shows "B".
    val text = requireNotNull(title)
    Row(
        modifier = Modifier
            .testTag(DROP_DOWN_MENU_ITEM_TAG)
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (startIcon != null) {
            BgIcon(resource = startIcon, size = BgIconSize.Medium)
        }

        // The spacer is added even without a start icon, so the label is always indented 16 dp
        // beyond the row padding.
        Spacer(Modifier.width(16.dp))

        // weight(1f) lets the label take the remaining width, which pushes the end icon to the
        // row's right edge.
        BgText(
            text = text,
            style = BgTheme.typography.body1,
            modifier = Modifier.weight(1f)
        )

        if (endIcon != null) {
            BgIcon(resource = endIcon, size = BgIconSize.Medium)
        }
    }
}
