/*
 * Default animation specs for the placeholder highlights, each built lazily on first access and
 * then shared.
 */
package com.soldevik.designsystem.compose.skeleton

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

object PlaceholderDefaults {
    val fadeAnimationSpec: InfiniteRepeatableSpec<Float> by lazy {
        // One fade run is a 200 ms delay and then a 600 ms tween; Reverse plays the next run
        // backwards, so the value rises and falls.
        infiniteRepeatable<Float>(
            animation = tween(
                durationMillis = 600,
                delayMillis = 200
            ),
            repeatMode = RepeatMode.Reverse
        )
    }

    val shimmerAnimationSpec: InfiniteRepeatableSpec<Float> by lazy {
        // Restart sends the value back to its start after each 1700 ms tween, instead of playing
        // the next run backwards.
        infiniteRepeatable<Float>(
            animation = tween(
                durationMillis = 1700,
                delayMillis = 200
            ),
            repeatMode = RepeatMode.Restart
        )
    }
}
