/*
 * Draws a block in the given shape and colour in place of the content while visible is true, with
 * an optional animated highlight on top. One infinite transition drives a progress value from 0 to
 * 1. Each draw passes that progress to the highlight's brush and alpha. With no highlight, the
 * fade spec still runs the transition, but its value goes unused.
 */
package com.soldevik.designsystem.compose.skeleton

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline

/**
 * While visible, draws a block of [color] in [shape] instead of the content, with [highlight]
 * animated over it.
 */
internal fun Modifier.placeholder(
    visible: Boolean,
    color: Color,
    shape: Shape = RectangleShape,
    highlight: PlaceholderHighlight? = null,
): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "placeholder")
    // Progress loops under the highlight's own spec, so a highlight such as Shimmer sees one full
    // pass from 0 to 1 per cycle.
    val progress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = highlight?.animationSpec ?: PlaceholderDefaults.fadeAnimationSpec,
        label = "placeholder highlight",
    )
    drawWithContent {
        // When hidden, the real content draws unchanged and no placeholder paint happens.
        if (!visible) {
            drawContent()
            return@drawWithContent
        }
        // The outline is rebuilt from the current size on each draw, so the block follows resizes.
        // The content is never drawn while the placeholder is visible.
        val outline = shape.createOutline(size, layoutDirection, this)
        drawOutline(outline, color)
        highlight?.brush(progress, size)?.let { brush ->
            drawOutline(outline, brush, alpha = highlight.alpha(progress))
        }
    }
}
