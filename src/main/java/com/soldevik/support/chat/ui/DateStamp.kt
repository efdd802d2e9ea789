/*
 * Draws a short caption-styled text inside a rounded pill whose background color follows the
 * system dark or light theme, reading the theme again on each recomposition.
 */
package com.soldevik.support.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

@Composable
internal fun DateStamp(
    text: String,
) {
    val isDarkTheme = isSystemInDarkTheme()

    val background = if (isDarkTheme) BgColorPalette.Blue.chathamsBlue else BgColorPalette.Blue.pattensBlue

    // Modifier order matters here: clipping before the background keeps the fill inside the 22 dp
    // corners, and padding applied last insets the text 8 dp sideways and 4 dp vertically.
    Box(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(22.dp))
            .background(background)
            .padding(horizontal = 8.dp, vertical = 4.dp),
    ) {
        BgText(
            text = text,
            style = BgTheme.typography.caption1,
        )
    }
}
