package com.soldevik.designsystem.compose.listitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * Internal theme to hold colors and styles needed in [BgListItem].
 */
internal val LocalBgListItemTheme = staticCompositionLocalOf<BgListItemTheme> {
    // Reading LocalBgListItemTheme outside a provider throws instead of falling back to a default
    // theme.
    error(message = "No LocalBgListItemTheme provided")
}

/**
 * Only the blue icon colors differ from the dark theme; the completed and error indicator colors
 * are shared by both.
 */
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
 * Lighter blues replace the light theme's blue icon colors.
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

@Composable
internal fun ProvideBgListItemTheme(
    bgListItemTheme: BgListItemTheme,
    content: @Composable () -> Unit,
) {
    val theme = remember { bgListItemTheme.copy() }
    theme.update(bgListItemTheme)
    // Descendants such as ListIcon read the list item colors from this provider.
    CompositionLocalProvider(
        LocalBgListItemTheme provides bgListItemTheme, content = content
    )
}
