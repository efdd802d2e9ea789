/*
 * Fixed illustration sizes from 64.dp to 320.dp, plus Custom for any other Dp. Unspecified carries
 * 0.dp, but Illustration skips sizing for it instead of applying that value.
 */
package com.soldevik.designsystem.compose.icon

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class IllustrationSize(open val dp: Dp) {
    data object XSmall : IllustrationSize(dp = 64.dp)
    data object Small : IllustrationSize(dp = 72.dp)
    data object Medium : IllustrationSize(dp = 80.dp)
    data object Large : IllustrationSize(dp = 160.dp)
    data object XLarge : IllustrationSize(dp = 240.dp)
    data object XXLarge : IllustrationSize(dp = 320.dp)
    data object Unspecified : IllustrationSize(dp = 0.dp)
    data class Custom(override val dp: Dp) : IllustrationSize(dp)
}
