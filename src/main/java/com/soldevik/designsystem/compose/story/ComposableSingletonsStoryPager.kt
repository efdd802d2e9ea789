/*
 * Renders one page of a pager for a given page index. Each page fills its space with a
 * parity-based color and shows a centered heading with the index.
 */
package com.soldevik.designsystem.compose.story

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

internal val lambda1: @Composable (Int) -> Unit = { page ->
    val color =
        if (page % 2 == 0) {
            // Even indices use the brand surface and odd ones the error-invert surface, so pages
            // 0, 1, 2 alternate brand, error, brand.
            BgTheme.bgSurfaceColors.surfaceBrand
        } else {
            BgTheme.bgSurfaceColors.surfaceAccentErrorInvert
        }

    Box(
        modifier =
            Modifier
                .background(color)
                .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // align(Center) overrides the box's TopStart alignment for this text only.
        BgText(
            text = "Story: $page",
            style = BgTheme.typography.h1,
            modifier = Modifier.align(Alignment.Center),
        )
    }
}
