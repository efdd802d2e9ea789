/*
 * Lays out rating chips in a flow row that wraps onto a new line when the width runs out, with 8dp
 * gaps between chips and between lines, and each line centered horizontally.
 */
package com.soldevik.inbox.movein.feedback.rating.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The opt-in is required because FlowRow carries the ExperimentalLayoutApi marker.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RatingChipLayout(modifier: Modifier, content: @Composable () -> Unit) {
    FlowRow(
        modifier = modifier,

        // Place the chips with space between them
        horizontalArrangement = Arrangement.spacedBy(
            space = 8.dp,
            alignment = Alignment.CenterHorizontally
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = {
            content()
        }
    )
}
