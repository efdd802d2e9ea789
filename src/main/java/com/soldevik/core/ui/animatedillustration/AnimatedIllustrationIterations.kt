package com.soldevik.core.ui.animatedillustration

/**
 * count becomes Lottie's iterations value; Forever uses Int.MAX_VALUE, which Lottie treats as
 * repeating indefinitely.
 */
sealed class AnimatedIllustrationIterations(open val count: Int) {

    /**
     * Plays the animation a single time and stops.
     */
    data object Once : AnimatedIllustrationIterations(count = 1)

    /**
     * Plays the animation an indefinite number of times until the composable is removed.
     */
    data object Forever : AnimatedIllustrationIterations(count = Int.MAX_VALUE)

    /**
     * Plays the animation a specific number of times.
     */
    data class Custom(override val count: Int) : AnimatedIllustrationIterations(count = count)
}
