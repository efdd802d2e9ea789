/*
 * A fixed set of indicator dimensions, each pairing a diameter with a stroke width. The class is
 * sealed, so a when over the sizes can be exhaustive; Large and Regular keep a 12:1 ratio.
 */
package com.soldevik.designsystem.compose.progressbar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class BgProgressIndicatorSize(
    val size: Dp,
    val strokeSize: Dp
) {

    data object Large : BgProgressIndicatorSize(
        size = 48.dp,
        strokeSize = 4.dp
    )

    data object Regular : BgProgressIndicatorSize(
        size = 24.dp,
        strokeSize = 2.dp
    )

    data object Small : BgProgressIndicatorSize(
        size = 16.dp,
        strokeSize = 1.5.dp
    )

    data object XSmall : BgProgressIndicatorSize(
        size = 8.dp,
        strokeSize = 1.5.dp
    )
}
