package com.soldevik.designsystem.compose.theme.colors

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * No parameter has a default, so a new field must be set in both theme functions.
 */
data class BgComponentColors(
    // Chat
    val chatSurfaceHighlight: Color,

    val chatSurfaceOutcoming: Color,

    // Pop-up
    val overflowSurface: Color,


    val buttonSurfacePrimaryFocused: Color,

    val buttonSurfaceDestructiveFocused: Color,

    val inboxcellSurfaceArchive: Color,

    val ratingIconDefault: Color,
    val ratingIconSelected: Color,

    val toggleSurfaceInactive: Color,
    val toggleSurfaceKnob: Color,
)

/**
 * Reading this with no provider above throws; there is no fallback set of colours.
 */
val LocalBgComponentColors = staticCompositionLocalOf<BgComponentColors> {
    error("No BgComponentColors provided")
}

/**
 * Arguments are named, so their order need not match the declaration. The primary focused button,
 * selected rating icon and toggle knob get the same colours as in the light theme.
 */
fun darkThemeComponentColors() = BgComponentColors(
    chatSurfaceHighlight = BgColorPalette.Blue.ChathamsBlue,
    chatSurfaceOutcoming = BgColorPalette.Blue.BlueMain,
    overflowSurface = BgColorPalette.Grey.Jet,
    buttonSurfacePrimaryFocused = BgColorPalette.Blue.ChathamsBlue,
    buttonSurfaceDestructiveFocused = BgColorPalette.Red.Thunderbird,
    inboxcellSurfaceArchive = BgColorPalette.Grey.Jet,
    ratingIconDefault = BgColorPalette.Grey.Ash,
    ratingIconSelected = BgColorPalette.Yellow.Sunglow,
    toggleSurfaceInactive = BgColorPalette.Grey.Ash,
    toggleSurfaceKnob = BgColorPalette.Grey.White
)

fun lightThemeComponentColors() = BgComponentColors(
    chatSurfaceHighlight = BgColorPalette.Blue.PattensBlue,
    chatSurfaceOutcoming = BgColorPalette.Blue.Spindle,
    overflowSurface = BgColorPalette.Grey.White,
    buttonSurfacePrimaryFocused = BgColorPalette.Blue.ChathamsBlue,
    buttonSurfaceDestructiveFocused = BgColorPalette.Red.Lonestar,
    inboxcellSurfaceArchive = BgColorPalette.Green.Narvik,
    ratingIconDefault = BgColorPalette.Grey.WildSand,
    ratingIconSelected = BgColorPalette.Yellow.Sunglow,
    toggleSurfaceInactive = BgColorPalette.Grey.Alto,
    toggleSurfaceKnob = BgColorPalette.Grey.White
)
