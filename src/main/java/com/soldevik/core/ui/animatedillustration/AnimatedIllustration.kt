/*
 * Shows an animated illustration by loading its raw-resource Lottie composition and drawing it as
 * a square of the chosen size, played the chosen number of times.
 */
package com.soldevik.core.ui.animatedillustration

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.soldevik.designsystem.compose.icon.DrawableResource

@Composable
fun AnimatedIllustration(
    illustration: DrawableResource.AnimatedIllustration,
    modifier: Modifier = Modifier,
    iterations: AnimatedIllustrationIterations = AnimatedIllustrationIterations.Once,
    size: AnimatedIllustrationSize = AnimatedIllustrationSize.Large
) {
    // Until the composition finishes loading this value is null and nothing is drawn.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(illustration.resId)
    )

    // Forever passes Int.MAX_VALUE, which Lottie treats as endless repetition.
    LottieAnimation(
        composition = composition,
        iterations = iterations.count,
        modifier = modifier.size(size.dp)
    )
}
