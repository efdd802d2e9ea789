package com.soldevik.core.ui.animatedillustration

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * AnimatedIllustration passes dp to Modifier.size, which sets both width and height, so XLarge
 * gives a 240.dp by 240.dp square.
 */
sealed class AnimatedIllustrationSize(val dp: Dp) {

    /**
     * XS size: 64.dp
     */
    data object XSmall : AnimatedIllustrationSize(64.dp)

    /**
     * S size: 72.dp
     */
    data object Small : AnimatedIllustrationSize(72.dp)

    /**
     * M size: 80.dp
     */
    data object Medium : AnimatedIllustrationSize(80.dp)

    /**
     * L size: 160.dp
     */
    data object Large : AnimatedIllustrationSize(160.dp)

    /**
     * XL size: 240.dp
     */
    data object XLarge : AnimatedIllustrationSize(240.dp)

    /**
     * XXL size: 320.dp
     */
    data object XXLarge : AnimatedIllustrationSize(320.dp)
}
