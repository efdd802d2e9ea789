/*
 * Holds the two colors a rating bar uses for selected and unselected icons. It also provides a
 * composition local to supply them and ready-made light and dark sets.
 */
package com.soldevik.designsystem.compose.ratingbar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

class RatingBarColors(
    selectedColor: Color,
    unSelectedColor: Color
) {
    /**
     * Backed by Compose state so reads are tracked. The setter is private and no member calls it,
     * so the value stays as constructed, and copy is the way to get a variant.
     */
    var selectedColor by mutableStateOf(selectedColor)
        private set

    var unSelectedColor by mutableStateOf(unSelectedColor)
        private set

    fun copy(
        selectedColor: Color = this.selectedColor,
        unSelectedColor: Color = this.unSelectedColor
    ): RatingBarColors = RatingBarColors(selectedColor, unSelectedColor)
}

/**
 * A static local, so reading it where no provider has set a value throws this error.
 */
val LocalRatingBarColors = staticCompositionLocalOf<RatingBarColors> {
    error("No RatingBarColors provided")
}

val LightRatingBarColors = RatingBarColors(
    selectedColor = BgColorPalette.Yellow.sunglow,
    unSelectedColor = BgColorPalette.Grey.wildSand
)

/**
 * Uses the same selected color as the light set; only the unselected color differs.
 */
val DarkRatingBarColors = RatingBarColors(
    selectedColor = BgColorPalette.Yellow.sunglow,
    unSelectedColor = BgColorPalette.Grey.doveGray
)
