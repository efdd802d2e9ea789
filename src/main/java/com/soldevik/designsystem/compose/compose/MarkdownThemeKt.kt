/*
 * Supplies the composition local that carries a MarkdownTheme down the UI tree, plus light and
 * dark presets that each use a single palette blue for both links and bullets.
 */
@file:JvmName("MarkdownThemeKt")

package com.soldevik.designsystem.compose.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * Reading this where no theme was provided throws, because the default factory calls error.
 */
val LocalMarkdownTheme: ProvidableCompositionLocal<MarkdownTheme> = compositionLocalOf { error("No MarkdownTheme found!") }

val lightMarkdownTheme = MarkdownTheme(linkColor = BgColorPalette.Blue.denim, bulletColor = BgColorPalette.Blue.denim)

val darkMarkdownTheme = MarkdownTheme(linkColor = BgColorPalette.Blue.havelockBlue, bulletColor = BgColorPalette.Blue.havelockBlue)
