/*
 * Draws an indeterminate Material 3 circular progress indicator whose diameter and stroke width
 * come from the chosen BgProgressIndicatorSize and whose colour comes from BgTheme's progress
 * indicator colours.
 */
package com.soldevik.designsystem.compose.progressbar

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
fun BgProgressIndicator(
    modifier: Modifier = Modifier,
    size: BgProgressIndicatorSize = BgProgressIndicatorSize.Large,
) {
    CircularProgressIndicator(
        modifier = modifier.size(size.size),
        color = BgTheme.bgProgressIndicatorColors.strokeColor,
        strokeWidth = size.strokeSize
    )
}
