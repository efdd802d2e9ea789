/*
 * Applies the design-system text-selection colours to selectable content and lets a subtree supply
 * its own selection palette. BgSelectionContainer turns the palette from BgTheme into Compose's
 * TextSelectionColors and provides it around a SelectionContainer.
 * ProvideBgSelectionContainerColors puts a palette into LocalBgSelectionContainerColors for its
 * descendants.
 */
package com.soldevik.designsystem.compose.selection

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * Static local with no default value, so reading it outside a ProvideBgSelectionContainerColors
 * scope throws the error below.
 */
val LocalBgSelectionContainerColors = staticCompositionLocalOf<BgSelectionContainerColors> {
    error("No BgSelectionContainerColors provided")
}

val LightBgSelectionContainerColors: BgSelectionContainerColors = BgSelectionContainerColors(
    handleColor = BgColorPalette.Blue.denim,
    backgroundColor = BgColorPalette.Blue.havelockBlue
)

/**
 * The dark palette swaps the two light colours, so denim fills the selection background and
 * havelockBlue marks the handles.
 */
val DarkBgSelectionContainerColors: BgSelectionContainerColors = BgSelectionContainerColors(
    handleColor = BgColorPalette.Blue.havelockBlue,
    backgroundColor = BgColorPalette.Blue.denim
)

private fun BgSelectionContainerColors.toTextSelectionColors(): TextSelectionColors =
    TextSelectionColors(
        handleColor = handleColor,
        backgroundColor = backgroundColor
    )

@Composable
fun BgSelectionContainer(
    selectable: Boolean = true,
    content: @Composable () -> Unit
) {
    // When selectable is false, the content is shown without a SelectionContainer and
    // LocalTextSelectionColors keeps its inherited value, so its text cannot be selected.
    if (selectable) {
        val colors = BgTheme.bgTextSelectionColors.toTextSelectionColors()
        CompositionLocalProvider(LocalTextSelectionColors provides colors) {
            SelectionContainer(content = content)
        }
    } else {
        content()
    }
}

@Composable
fun ProvideBgSelectionContainerColors(
    bgSelectionContainerColors: BgSelectionContainerColors,
    content: @Composable () -> Unit
) {
    val colorPalette = remember { bgSelectionContainerColors.copy() }.apply { update(bgSelectionContainerColors) }
    CompositionLocalProvider(
        LocalBgSelectionContainerColors provides bgSelectionContainerColors,
        content = content
    )
}
