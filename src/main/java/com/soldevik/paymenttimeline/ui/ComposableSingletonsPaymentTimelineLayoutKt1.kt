/*
 * Provides one composable header block for the timeline layout: a 200 dp tall, full-width box
 * whose modifier chain applies padding before clip and background, so the 16 dp inset stays
 * uncolored and only the inner area gets rounded corners and the info accent color.
 */
package com.soldevik.paymenttimeline.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

object ComposableSingletonsPaymentTimelineLayoutKt1 {
    // Placeholder header block with centered title
    internal val lambda1: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .height(200.dp)
                .fillMaxWidth()
                .padding(16.dp)
                .clip(
                    shape = RoundedCornerShape(16.dp),
                )
                .background(BgTheme.bgSurfaceColors.surfaceAccentInfo),
            contentAlignment = Alignment.TopStart,
        ) {
            // The box aligns its content to TopStart, but this text's own align(Alignment.Center)
            // overrides that and places it in the middle of the box.
            BgText(
                text = "Header",
                style = BgTheme.typography.h3,
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
            )
        }
    }
}
