/*
 * Draws an icon layered over a filled, shaped background. The public composable picks one drawable
 * from several interchangeable parameters and tags its container's semantics with that drawable's
 * resId. It then draws the background and the centred foreground icon, in that order. A preview
 * renders every Bg and Mark pairing from BgIcons inside BgTheme.
 */
package com.soldevik.designsystem.compose.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.soldevik.compose.semantics.setDrawableId
import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
fun IconWithBackground(
    icon: DrawableResource.IconWithBackground? = null,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    modifier: Modifier = Modifier,
    backgroundShape: Shape = CircleShape,
    strokeColor: Color = BgTheme.iconWithBackgroundColors.strokeColor,
    iconSize: BgIconSize = BgIconSize.Medium,
    backgroundColor: Color = BgTheme.iconWithBackgroundColors.backgroundColor,
    backgroundSize: BgIconSize = BgIconSize.Custom(44.dp),
    // The same icon, size and colour under the other names callers give them; pass one of each.
    iconTint: Color = strokeColor,
    iconColor: Color = iconTint,
    tint: Color = iconColor,
    size: BgIconSize = iconSize,
    iconPadding: Dp = 0.dp,
    imageVector: DrawableResource.IconWithBackground? = null,
    iconResource: DrawableResource.IconWithBackground? = null,
    background: DrawableResource.IconWithBackground? = null,
    bgIcon: DrawableResource.IconWithBackground? = null,
) {
    // The first non-null of icon, imageVector, iconResource, background and bgIcon wins, in that
    // order; if all are null, requireNotNull throws IllegalArgumentException with this message.
    val icon = requireNotNull(icon ?: imageVector ?: iconResource ?: background ?: bgIcon) {
        "IconWithBackground needs an icon"
    }
    Box(
        modifier = modifier
            .semantics (mergeDescendants = false){
                // Exposes the resolved resource's resId in the semantics tree; mergeDescendants is
                // false, so descendants' semantics are not merged into this node.
                setDrawableId(resId = icon.resId)
            }
    ) {
        // Emitted first, so the background sits beneath the foreground in the Box's drawing order.
        Background(
            color = backgroundColor,
            shape = backgroundShape,
            backgroundSize = backgroundSize
        )
        // iconPadding is added only to the horizontal offset: offsetX 1.dp with iconPadding 2.dp
        // shifts the icon 3.dp right, while offsetY is unchanged. tint defaults through iconColor
        // and iconTint to strokeColor.
        Foreground(
            icon = icon.bgIcon,
            iconSize = size,
            strokeColor = tint,
            offsetX = offsetX + iconPadding,
            offsetY = offsetY
        )
    }
}

@Composable
private fun Background(
    color: Color,
    shape: Shape,
    backgroundSize: BgIconSize
) {
    // The side length comes from backgroundSize.dp, 44.dp by default, and the colour fill is drawn
    // within shape.
    Box(
        modifier = Modifier
            .size(backgroundSize.dp)
            .background(color, shape)
    )
}

@Composable
private fun BoxScope.Foreground(
    icon: DrawableResource.BgIcon,
    strokeColor: Color,
    iconSize: BgIconSize,
    offsetX: Dp,
    offsetY: Dp,
) {
    // Aligning to the centre of the enclosing BoxScope puts the icon over the background's middle
    // before the offset moves it.
    Box(modifier = Modifier.align(Alignment.Center)) {
        BgIcon(
            modifier = Modifier.offset(x = offsetX, y = offsetY),
            icon = icon,
            iconColor = strokeColor,
            size = iconSize
        )
    }
}

@Composable
fun IconWithBackgroundPreview() {
    BgTheme {
        Column {
            // One row per Bg entry with one icon per Mark entry, giving one row of two icons here.
            BgIcons.Bg.entries.forEach { bgVector ->
                Row(horizontalArrangement = Arrangement.Center) {
                    BgIcons.Mark.entries.forEach { markVector ->
                        IconWithBackground(
                            icon = BgIcons.Background(
                                bgIcon = bgVector,
                                markIcon = markVector
                            ),
                            iconSize = BgIconSize.Large,
                            offsetX = 1.dp,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The backgrounds and marks that IconWithBackgroundPreview combines.
 */
internal object BgIcons {
    enum class Bg(val icon: DrawableResource.BgIcon) { Rounded(Icons.addRounded) }

    enum class Mark(val icon: DrawableResource.BgIcon) { Add(Icons.add), Alert(Icons.alert) }

    /**
     * The foreground icon is the mark's drawable, but resId is taken from the Bg entry, so
     * semantics report the background's id.
     */
    fun Background(bgIcon: Bg, markIcon: Mark) =
        DrawableResource.IconWithBackground(bgIcon = markIcon.icon, resId = bgIcon.icon.resId)
}
