/*
 * Draws a rounded, bordered container whose colors come from BgTheme.bgCardThemeColors, places the
 * caller's content in a Box, and makes it clickable only when a click handler is given.
 */
package com.soldevik.designsystem.compose.card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * Background, border and clip all use this shape, so all three follow the same 8dp corners.
 */
private val shape = RoundedCornerShape(8.dp)

@Composable
fun BgCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    val backgroundColor = BgTheme.bgCardThemeColors.background
    val borderColor = BgTheme.bgCardThemeColors.border
    Box(
        modifier = modifier
            .background(backgroundColor, shape)
            .border(1.dp, borderColor, shape)
            .clip(shape)
            .clickableIfNotNull(onClick)
    ) {
        content()
    }
}

private fun Modifier.clickableIfNotNull(onClick: (() -> Unit)?): Modifier {
    onClick ?: return this
    return clickable(onClick = onClick)
}
