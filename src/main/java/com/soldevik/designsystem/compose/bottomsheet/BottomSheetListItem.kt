/*
 * Wraps BgListItemNoTitle for bottom-sheet rows. It passes the icon as start content and appends 4
 * dp padding after the caller's modifiers, so the padding sits inside them.
 */
package com.soldevik.designsystem.compose.bottomsheet

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.listitem.BgListItemNoTitle

@Composable
fun BgBottomSheetListItem(
    icon: DrawableResource.BgIcon,
    title: String,
    modifier: Modifier = Modifier,
) {
    BgListItemNoTitle(
        title = title,
        modifier = modifier.padding(4.dp),
        startContent = icon,
    )
}
