/*
 * Shows an indeterminate Material 3 linear indicator across the full width. When isVisible is
 * false nothing is composed, so the bar takes up no space. The track is transparent by default, so
 * only the moving indicator shows.
 */
package com.soldevik.designsystem.compose.progress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * A full-width bar running without an end, shown only while isVisible.
 */
@Composable
fun BgIndeterminateProgressBar(
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    trackColor: Color = Color.Transparent,
    indicatorColor: Color = BgTheme.bgProgressIndicatorColors.strokeColor,
) {
    if (isVisible) {
        LinearProgressIndicator(
            modifier = modifier.fillMaxWidth(),
            color = indicatorColor,
            trackColor = trackColor,
        )
    }
}
