/*
 * Builds a bubble outline as a rounded rectangle minus a circle at the top-end corner, which
 * leaves room for a badge.
 */
package com.soldevik.floatingbubble

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * A rounded square with a round notch at its top-end corner, where the badge of indicatorSize
 * sits, shifted out by indicatorOffset.
 */
class FloatingBubbleShape(
    private val cornerRadius: Dp,
    private val indicatorOffset: Dp,
    private val indicatorSize: Dp,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val radius = with(density) { cornerRadius.toPx() }
        val offset = with(density) { indicatorOffset.toPx() }
        val badgeRadius = with(density) { indicatorSize.toPx() } / 2
        val bubble = Path().apply {
            addRoundRect(RoundRect(Rect(Offset.Zero, size), CornerRadius(radius)))
        }
        // In left-to-right layouts the circle's centre is badgeRadius in from the right edge and
        // pushed outward by offset. Right-to-left layouts mirror it on the left.
        val centerX = if (layoutDirection == LayoutDirection.Ltr) size.width + offset - badgeRadius else badgeRadius - offset
        val notch = Path().apply {
            // The centre is raised by offset and the radius grows by offset, so a gap of offset
            // rings the badge. For example, 20dp and 2dp at density 1 cut a circle of radius 12 at
            // (width - 8, 8).
            addOval(Rect(center = Offset(centerX, badgeRadius - offset), radius = badgeRadius + offset))
        }
        // Difference removes the notch from the bubble. The resulting shape is not a plain
        // rectangle or rounded rectangle, so it is returned as a generic path outline.
        return Outline.Generic(Path.combine(PathOperation.Difference, bubble, notch))
    }
}
