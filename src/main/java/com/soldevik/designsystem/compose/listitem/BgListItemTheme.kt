/*
 * Holds the colours for list items in Compose snapshot state, so one instance can be changed in
 * place. copy builds a new instance, and each argument defaults to the current value. update
 * overwrites this instance's three values with another theme's values. The light and dark presets
 * differ only in leading, supporting and trailing colours. ProvideBgListItemTheme exposes a theme
 * to its content through a static composition local.
 */
package com.soldevik.designsystem.compose.listitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * Holds all the configurable colors and/or other configurable parameters for the BgListItem
 * component.
 */
class BgListItemTheme(
    iconCaptionIndicatorColors: BgListItemIconCaptionIndicatorColors,
    trailingIconColor: Color,
    containerColor: Color = Color.Unspecified
) {

    /**
     * mutableStateOf lets composables that read this during composition recompose when it changes.
     * The private setter means only update can write it.
     */
    var iconCaptionIndicatorColors by mutableStateOf(iconCaptionIndicatorColors)
        private set

    var trailingIconColor by mutableStateOf(trailingIconColor)
        private set

    /**
     * Both presets below leave this at Color.Unspecified.
     */
    var containerColor by mutableStateOf(containerColor)
        private set

    /**
     * Creates a copy of the current [BgListItemTheme].
     */
    fun copy(
        iconCaptionIndicatorColors: BgListItemIconCaptionIndicatorColors = this.iconCaptionIndicatorColors,
        trailingIconColor: Color = this.trailingIconColor,
        containerColor: Color = this.containerColor
    ): BgListItemTheme = BgListItemTheme(
        iconCaptionIndicatorColors = iconCaptionIndicatorColors,
        trailingIconColor = trailingIconColor,
        containerColor = containerColor
    )

    /**
     * Updates the internal values of the current [BgListItemTheme] with values from another
     * [BgListItemTheme].
     */
    fun update(other: BgListItemTheme) {
        // The fields are copied one by one, and other is only read, so calling update(this)
        // changes nothing.
        iconCaptionIndicatorColors = other.iconCaptionIndicatorColors
        trailingIconColor = other.trailingIconColor
        containerColor = other.containerColor
    }
}

/**
 * Internal theme to hold colors and styles needed in [BgListItem].
 */
internal val LocalBgListItemTheme = staticCompositionLocalOf<BgListItemTheme> {
    // Reading LocalBgListItemTheme.current without a provider fails here instead of falling back
    // to a preset.
    error(message = "No LocalBgListItemTheme provided")
}

internal val LightBgListItemTheme = BgListItemTheme(
    iconCaptionIndicatorColors = BgListItemIconCaptionIndicatorColors(
        leadingIconColor = BgColorPalette.Blue.blueMain,
        supportingIconColor = BgColorPalette.Blue.chathamsBlue,
        completedIndicator = BgColorPalette.Green.funGreen,
        errorIndicator = BgColorPalette.Red.thunderbird
    ),
    trailingIconColor = BgColorPalette.Blue.blueMain,
)

/**
 * The completed and error indicators match the light preset. In both presets, the trailing icon
 * uses the same colour as the leading icon.
 */
internal val DarkBgListItemTheme = BgListItemTheme(
    iconCaptionIndicatorColors = BgListItemIconCaptionIndicatorColors(
        leadingIconColor = BgColorPalette.Blue.pattensBlue,
        supportingIconColor = BgColorPalette.Blue.spindle,
        completedIndicator = BgColorPalette.Green.funGreen,
        errorIndicator = BgColorPalette.Red.thunderbird
    ),
    trailingIconColor = BgColorPalette.Blue.pattensBlue,
)

/**
 * Inside content, LocalBgListItemTheme.current returns the bgListItemTheme argument. Because the
 * local is static, providing a different instance recomposes all of content.
 */
@Composable
internal fun ProvideBgListItemTheme(
    bgListItemTheme: BgListItemTheme,
    content: @Composable () -> Unit,
) {
    val theme = remember { bgListItemTheme.copy() }
    theme.update(bgListItemTheme)
    CompositionLocalProvider(
        LocalBgListItemTheme provides bgListItemTheme, content = content
    )
}
