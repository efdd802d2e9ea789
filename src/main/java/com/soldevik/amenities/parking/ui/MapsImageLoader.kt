/*
 * Provides a placeholder background for a map image and works out the pixel size to request for
 * that image from the current screen width.
 */
package com.soldevik.amenities.parking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette
import kotlin.math.roundToInt

@Composable
fun MapsImageLoader() {
    // Fills all available space with a grey that changes with the system dark theme.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color =
                    if (isSystemInDarkTheme()) BgColorPalette.Grey.jet
                    else BgColorPalette.Grey.alabaster,
            ),
    )
}

/**
 * Width is the screen width minus the padding, both in pixels, and height is that width times
 * aspectRatio. For example, a 360dp screen at density 2 with 16dp padding gives 720 − 32 = 688
 * wide, and aspectRatio 0.5 gives 344 high.
 */
@Composable
fun calculateMapRequestSize(
    maxHorizontalPadding: Dp,
    aspectRatio: Double,
): Pair<Int, Int> {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    val screenWidth = with(density) { configuration.screenWidthDp.dp.toPx() }
    val mapWidth = (screenWidth - with(density) { maxHorizontalPadding.toPx() }).roundToInt()
    return mapWidth to (mapWidth * aspectRatio).roundToInt()
}
