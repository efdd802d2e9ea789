/*
 * Draws one drawable resource as a tinted icon in a square of fixed size and records the drawable
 * id in its semantics. A preview shows the sizes. Many parameters are aliases. The icon is the
 * first non-null value among ten of them. Size and tint each pass through a chain of defaults, and
 * only the last alias in each chain is used.
 */
package com.soldevik.designsystem.compose.icon

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.soldevik.compose.semantics.setDrawableId
import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
fun BgIcon(
    modifier: Modifier = Modifier,
    icon: DrawableResource.BgIcon? = null,
    size: BgIconSize = BgIconSize.Medium,
    color: Color = BgTheme.colors.onSurface,
    // The same icon, size and tint under the other names callers give them; pass one of each.
    tint: Color = color,
    iconColor: Color = tint,
    colors: Color = iconColor,
    contentColor: Color = colors,
    iconSize: BgIconSize = size,
    drawableSize: BgIconSize = iconSize,
    iconResource: DrawableResource.BgIcon? = null,
    imageVector: DrawableResource.BgIcon? = null,
    resource: DrawableResource.BgIcon? = null,
    drawable: DrawableResource.BgIcon? = null,
    drawableRes: DrawableResource.BgIcon? = null,
    painter: DrawableResource.BgIcon? = null,
    image: DrawableResource.BgIcon? = null,
    bgIcon: DrawableResource.BgIcon? = null,
    bgIcons: DrawableResource.BgIcon? = null,
) {
    // The aliases are checked from left to right, so if both icon and drawable are passed, icon
    // wins. If all ten are null, requireNotNull throws an IllegalArgumentException with this
    // message.
    val icon = requireNotNull(
        icon ?: iconResource ?: imageVector ?: resource ?: drawable ?: drawableRes ?: painter ?: image
            ?: bgIcon ?: bgIcons
    ) { "BgIcon needs an icon" }
    // This takes the end of the chain size → iconSize → drawableSize. With size = Small and
    // iconSize = Large, the result is Large.
    val size = drawableSize
    // Tint follows the chain color → tint → iconColor → colors → contentColor, and the alias
    // furthest along the chain that was passed wins. If none is passed, the tint is
    // BgTheme.colors.onSurface.
    val color = contentColor
    // Because contentDescription is null, accessibility services treat the icon as decorative.
    Icon(
        modifier = modifier
            .size(size.dp)
            .semantics {
                setDrawableId(icon.resId)
            },
        painter = painterResource(id = icon.resId),
        contentDescription = null,
        tint = color,
    )
}

@Preview
@Composable
fun BgIconPreview() {
    BgTheme {
        // The preview uses the platform's android.R drawables, so it needs no resources from this
        // module.
        BgIcon(size = BgIconSize.XSmall, icon = DrawableResource.BgIcon(android.R.drawable.ic_menu_info_details))
        BgIcon(size = BgIconSize.Small, icon = DrawableResource.BgIcon(android.R.drawable.ic_menu_info_details))
        BgIcon(size = BgIconSize.Medium, icon = DrawableResource.BgIcon(android.R.drawable.ic_menu_info_details))
        BgIcon(size = BgIconSize.Large, icon = DrawableResource.BgIcon(android.R.drawable.ic_media_play))
    }
}
