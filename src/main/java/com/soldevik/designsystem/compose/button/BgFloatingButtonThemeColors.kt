/*
 * Holds the four floating-button colors as snapshot state, defines light and dark presets, and
 * supplies an instance to composables through a composition local that has no default. Instances
 * can be copied into new objects or updated in place.
 */
package com.soldevik.designsystem.compose.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * BgFloatingButton theme colors.
 *
 * @property iconColor Bg floating button icon color.
 * @property textColor Bg floating button text color.
 * @property rippleColor Bg floating button ripple color.
 * @property backgroundColor Bg floating button background color.
 */
@Stable
class BgFloatingButtonThemeColors(
    iconColor: Color,
    textColor: Color,
    rippleColor: Color,
    backgroundColor: Color,
) {
    /**
     * Backed by mutableStateOf, so readers recompose when update assigns a new value; the private
     * setters leave update as the only way to change a color after construction.
     */
    var iconColor by mutableStateOf(iconColor)
        private set
    var textColor by mutableStateOf(textColor)
        private set
    var rippleColor by mutableStateOf(rippleColor)
        private set
    var backgroundColor by mutableStateOf(backgroundColor)
        private set

    /**
     * Makes a separate instance with its own state; called with no arguments it captures the
     * current colors, and later updates to either object do not affect the other.
     */
    fun copy(
        iconColor: Color = this.iconColor,
        textColor: Color = this.textColor,
        rippleColor: Color = this.rippleColor,
        backgroundColor: Color = this.backgroundColor,
    ): BgFloatingButtonThemeColors = BgFloatingButtonThemeColors(
        iconColor = iconColor,
        textColor = textColor,
        rippleColor = rippleColor,
        backgroundColor = backgroundColor,
    )

    /**
     * Overwrites all four colors in place, so code holding this same object sees the new values
     * through state.
     */
    fun update(other: BgFloatingButtonThemeColors) {
        iconColor = other.iconColor
        textColor = other.textColor
        rippleColor = other.rippleColor
        backgroundColor = other.backgroundColor
    }
}

/**
 * Reading this without a provider throws IllegalStateException; being static, changing the
 * provided instance recomposes all provided content, not only the readers.
 */
val LocalBgFloatingButtonThemeColors = staticCompositionLocalOf<BgFloatingButtonThemeColors> {
    error("No LocalBgFloatingButtonTheme provided")
}

val LightBgFloatingButtonThemeColors = BgFloatingButtonThemeColors(
    iconColor = BgColorPalette.Grey.white,
    textColor = BgColorPalette.Grey.white,
    rippleColor = BgColorPalette.Blue.chathamsBlue,
    backgroundColor = BgColorPalette.Blue.denim,
)

val DarkBgFloatingButtonThemeColors = BgFloatingButtonThemeColors(
    iconColor = BgColorPalette.Blue.blueMainDark,
    textColor = BgColorPalette.Blue.blueMainDark,
    rippleColor = BgColorPalette.Blue.chathamsBlue,
    backgroundColor = BgColorPalette.Blue.havelockBlue,
)

/**
 * Makes the given colors the value of LocalBgFloatingButtonThemeColors for everything inside
 * content.
 */
@Composable
fun ProvideBgFloatingButtonTheme(
    bgFloatingButtonThemeColors: BgFloatingButtonThemeColors,
    content: @Composable () -> Unit,
) {
    val colorPalette = remember { bgFloatingButtonThemeColors.copy() }.apply { update(bgFloatingButtonThemeColors) }
    CompositionLocalProvider(
        LocalBgFloatingButtonThemeColors provides bgFloatingButtonThemeColors,
        content = content,
    )
}
