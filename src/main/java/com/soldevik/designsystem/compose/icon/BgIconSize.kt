/*
 * Fixed square icon sizes run from 8 to 48 dp, and Custom holds any other Dp value. BgIcon applies
 * the value to both width and height.
 */
package com.soldevik.designsystem.compose.icon

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class BgIconSize(open val dp: Dp) {
    data object XSmall : BgIconSize(8.dp)
    data object Small : BgIconSize(16.dp)
    data object Medium : BgIconSize(24.dp)
    data object Large : BgIconSize(32.dp)
    data object Big : BgIconSize(48.dp)
    data class Custom(override val dp: Dp) : BgIconSize(dp)
}
