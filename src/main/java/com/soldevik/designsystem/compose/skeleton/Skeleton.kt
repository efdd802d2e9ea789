/*
 * Adds a loading placeholder to a Modifier. It picks a grey base color and a fade-highlight color
 * from the system dark-theme setting, then hands them to placeholder with the given visibility.
 */
package com.soldevik.designsystem.compose.skeleton

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * Display a skeleton with animation.
 */

internal fun Modifier.skeleton(visible: Boolean): Modifier =
    composed {
        // Wrapping in composed lets this plain Modifier factory call the composable
        // isSystemInDarkTheme at each use site.
        val isDarkTheme = isSystemInDarkTheme()
        // The first value is the base fill and the second is the highlight.
        val (color, highlight) = if (isDarkTheme) {
            Pair(
                BgColorPalette.Grey.doveGray,
                BgColorPalette.Grey.ash
            )
        } else {
            Pair(
                BgColorPalette.Grey.wildSand,
                BgColorPalette.Grey.alto
            )
        }
        placeholder(
            visible = visible,
            color = color,
            highlight = PlaceholderHighlight.fade(
                highlightColor = highlight
            )
        )
    }
