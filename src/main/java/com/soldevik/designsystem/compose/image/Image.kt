/*
 * Draws a drawable resource through Compose's Image. The padding is applied after the caller's
 * modifier, so it sits inside any size or background that the modifier sets. A null
 * contentDescription marks the image as decorative.
 */
package com.soldevik.designsystem.compose.image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image as FoundationImage

/**
 * A drawable resource drawn at its own size, inside padding.
 */
@Composable
fun Image(
    @DrawableRes drawableId: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(),
) {
    FoundationImage(
        painter = painterResource(drawableId),
        contentDescription = contentDescription,
        modifier = modifier.padding(padding),
    )
}
