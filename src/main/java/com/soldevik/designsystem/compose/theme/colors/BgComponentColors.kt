/*
 * Declares the color slots that individual components read, two factories that fill every slot
 * from BgColorPalette for dark and light modes, and a composition local that carries the active
 * set. A theme must provide one of these sets above any composable that reads
 * LocalBgComponentColors.current, or the read throws.
 */
package com.soldevik.designsystem.compose.theme.colors

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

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
 * With staticCompositionLocalOf, providing a different set recomposes the whole subtree under the
 * provider instead of tracking each read. The throwing default makes a missing provider fail at
 * once instead of falling back to some colors.
 */
val LocalBgComponentColors = staticCompositionLocalOf<BgComponentColors> {
    error("No BgComponentColors provided")
}

/**
 * Shares buttonSurfacePrimaryFocused, ratingIconSelected and toggleSurfaceKnob with the light set,
 * so those slots look the same in both modes.
 */
fun darkThemeComponentColors() = BgComponentColors(
    chatSurfaceHighlight = BgColorPalette.Blue.chathamsBlue,
    chatSurfaceOutcoming = BgColorPalette.Blue.blueMain,
    overflowSurface = BgColorPalette.Grey.jet,
    buttonSurfacePrimaryFocused = BgColorPalette.Blue.chathamsBlue,
    buttonSurfaceDestructiveFocused = BgColorPalette.Red.thunderbird,
    inboxcellSurfaceArchive = BgColorPalette.Grey.jet,
    ratingIconDefault = BgColorPalette.Grey.ash,
    ratingIconSelected = BgColorPalette.Yellow.sunglow,
    toggleSurfaceInactive = BgColorPalette.Grey.ash,
    toggleSurfaceKnob = BgColorPalette.Grey.white
)

/**
 * Destructive focus uses the darker lonestar here but thunderbird in the dark set.
 */
fun lightThemeComponentColors() = BgComponentColors(
    chatSurfaceHighlight = BgColorPalette.Blue.pattensBlue,
    chatSurfaceOutcoming = BgColorPalette.Blue.spindle,
    overflowSurface = BgColorPalette.Grey.white,
    buttonSurfacePrimaryFocused = BgColorPalette.Blue.chathamsBlue,
    buttonSurfaceDestructiveFocused = BgColorPalette.Red.lonestar,
    inboxcellSurfaceArchive = BgColorPalette.Green.narvik,
    ratingIconDefault = BgColorPalette.Grey.wildSand,
    ratingIconSelected = BgColorPalette.Yellow.sunglow,
    toggleSurfaceInactive = BgColorPalette.Grey.alto,
    toggleSurfaceKnob = BgColorPalette.Grey.white
)
