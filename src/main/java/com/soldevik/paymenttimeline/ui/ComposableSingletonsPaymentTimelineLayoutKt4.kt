/*
 * Builds a full-size lazy column from the Kt2 and Kt3 lambdas: one title item, then rows indexed 0
 * to 29, spaced 16 dp apart.
 */
package com.soldevik.paymenttimeline.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * LazyColumn composes only the rows near the viewport, so the 30 rows are built as they scroll
 * into view.
 */
object ComposableSingletonsPaymentTimelineLayoutKt4 {
    // Sample list content: a title followed by 30 items
    internal val lambda1: @Composable () -> Unit = {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = {
                item(content = ComposableSingletonsPaymentTimelineLayoutKt2.lambda1)
                items(30, itemContent = ComposableSingletonsPaymentTimelineLayoutKt3.lambda1)
            },
        )
    }
}
