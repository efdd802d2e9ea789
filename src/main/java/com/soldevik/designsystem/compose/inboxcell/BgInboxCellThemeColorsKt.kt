/*
 * Defines the composition local through which inbox cells read their theme, the fixed light and
 * dark themes, and a composable that supplies a theme to a subtree. Each theme maps the four cell
 * styles to color sets drawn from the shared palette, and within one theme all four sets share a
 * single trio of status icon colors.
 */
package com.soldevik.designsystem.compose.inboxcell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * Reading this outside any provider throws with the message below; because it is static, providing
 * a new value recomposes the whole provided content rather than only the places that read it.
 */
val LocalBgInboxCellTheme = staticCompositionLocalOf<BgInboxCellTheme> {
    error("No BgInboxCellTheme provided")
}

/**
 * Shared by all four light sets, so status icons look the same whatever the cell style.
 */
private val lightStatusIconColors = BgInboxCellStatusIconColors(
    pending = BgColorPalette.Blue.blueMain,
    success = BgColorPalette.Green.funGreen,
    error = BgColorPalette.Red.thunderbird
)

/**
 * The read and unread sets are identical, as are the two archived sets; archived cells differ by a
 * green icon on a narvik background.
 */
internal val LightBgInboxCellTheme = BgInboxCellTheme(
    readColors = BgInboxCellThemeColors(
        startAccessoryIconColor = BgColorPalette.Blue.blueMain,
        startAccessoryBackgroundColor = BgColorPalette.Blue.pattensBlue,
        timestampTextColor = BgColorPalette.Blue.chathamsBlue,
        statusIconColors = lightStatusIconColors
    ),
    unreadColors = BgInboxCellThemeColors(
        startAccessoryIconColor = BgColorPalette.Blue.blueMain,
        startAccessoryBackgroundColor = BgColorPalette.Blue.pattensBlue,
        timestampTextColor = BgColorPalette.Blue.chathamsBlue,
        statusIconColors = lightStatusIconColors
    ),
    archivedColors = BgInboxCellThemeColors(
        startAccessoryIconColor = BgColorPalette.Green.funGreen,
        startAccessoryBackgroundColor = BgColorPalette.Green.narvik,
        timestampTextColor = BgColorPalette.Blue.chathamsBlue,
        statusIconColors = lightStatusIconColors
    ),
    archivedUnreadColors = BgInboxCellThemeColors(
        startAccessoryIconColor = BgColorPalette.Green.funGreen,
        startAccessoryBackgroundColor = BgColorPalette.Green.narvik,
        timestampTextColor = BgColorPalette.Blue.chathamsBlue,
        statusIconColors = lightStatusIconColors
    )
)

private val darkStatusIconColors = BgInboxCellStatusIconColors(
    pending = BgColorPalette.Blue.pattensBlue,
    success = BgColorPalette.Green.oceanGreen,
    error = BgColorPalette.Red.peach
)

/**
 * Every dark set uses the jet background; archived sets differ from the others only by the ocean
 * green icon.
 */
internal val DarkBgInboxCellTheme = BgInboxCellTheme(
    readColors = BgInboxCellThemeColors(
        startAccessoryIconColor = BgColorPalette.Blue.pattensBlue,
        startAccessoryBackgroundColor = BgColorPalette.Grey.jet,
        timestampTextColor = BgColorPalette.Blue.spindle,
        statusIconColors = darkStatusIconColors
    ),
    unreadColors = BgInboxCellThemeColors(
        startAccessoryIconColor = BgColorPalette.Blue.pattensBlue,
        startAccessoryBackgroundColor = BgColorPalette.Grey.jet,
        timestampTextColor = BgColorPalette.Blue.spindle,
        statusIconColors = darkStatusIconColors
    ),
    archivedColors = BgInboxCellThemeColors(
        startAccessoryIconColor = BgColorPalette.Green.oceanGreen,
        startAccessoryBackgroundColor = BgColorPalette.Grey.jet,
        timestampTextColor = BgColorPalette.Blue.spindle,
        statusIconColors = darkStatusIconColors
    ),
    archivedUnreadColors = BgInboxCellThemeColors(
        startAccessoryIconColor = BgColorPalette.Green.oceanGreen,
        startAccessoryBackgroundColor = BgColorPalette.Grey.jet,
        timestampTextColor = BgColorPalette.Blue.spindle,
        statusIconColors = darkStatusIconColors
    )
)

/**
 * Wrap inbox cells in this so their theme lookup succeeds.
 */
@Composable
fun ProvideBgInboxCellTheme(
    bgInboxCellTheme: BgInboxCellTheme,
    content: @Composable () -> Unit,
) {
    val theme = remember { bgInboxCellTheme.copy() }
        .apply { update(bgInboxCellTheme) }

    // Content sees the passed theme through LocalBgInboxCellTheme for as long as it stays inside
    // this provider.
    CompositionLocalProvider(
        LocalBgInboxCellTheme provides bgInboxCellTheme,
        content = content
    )
}
