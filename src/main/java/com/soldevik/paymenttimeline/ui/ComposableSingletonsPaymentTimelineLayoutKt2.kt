/*
 * Supplies a single lazy-list item lambda that renders the centered "Main Content" title.
 */
package com.soldevik.paymenttimeline.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

object ComposableSingletonsPaymentTimelineLayoutKt2 {
    /**
     * The LazyItemScope receiver lets this be passed straight to item(); fillMaxWidth gives the
     * text the full row width, so TextAlign.Center centers it across the row.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        BgText(
            text = "Main Content",
            style = BgTheme.typography.h3,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }
}
