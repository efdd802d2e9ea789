@file:JvmName("PlaceholderHighlightKt")

package com.soldevik.designsystem.compose.skeleton

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.graphics.Color

/**
 * Creates a [PlaceholderHighlight] that uses [highlightColor] to alternate the `uncover` color with
 * the content that appears on top of it.
 */
fun PlaceholderHighlight.Companion.fade(
    highlightColor: Color,
    animationSpec: InfiniteRepeatableSpec<Float> = PlaceholderDefaults.fadeAnimationSpec
): PlaceholderHighlight {
    // With no spec given, every fade shares the single lazily built
    // PlaceholderDefaults.fadeAnimationSpec instance.
    return Fade(
        highlightColor = highlightColor,
        animationSpec = animationSpec,
    )
}

/**
 * Creates a [PlaceholderHighlight] that uses [highlightColor] to move a light reflection mask over
 * the `placeholders`.
 */
private inline fun PlaceholderHighlight.Companion.shimmer(
    highlightColor: Color,
    animationSpec: InfiniteRepeatableSpec<Float> = PlaceholderDefaults.shimmerAnimationSpec,
    progressForMaxAlpha: Float = 0.6f
): PlaceholderHighlight {
    return Shimmer(
        highlightColor = highlightColor,
        animationSpec = animationSpec,
        progressForMaxAlpha = progressForMaxAlpha
    )
}
