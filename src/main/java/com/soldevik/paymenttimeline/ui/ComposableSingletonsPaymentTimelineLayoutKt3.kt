/*
 * Supplies the per-index row lambda for a lazy list: each row is a column that stacks an optional
 * divider and an "Item N" label with 8 dp between them.
 */
package com.soldevik.paymenttimeline.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

object ComposableSingletonsPaymentTimelineLayoutKt3 {
    /**
     * The index parameter matches the itemContent signature of items(count), so the list passes
     * each position from 0 upward; for example, index 3 shows a divider and then "Item 3".
     */
    internal val lambda1: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Divider only between items, not above the first one
            if (index != 0) {
                BgDivider()
            }
            BgText(
                text = "Item $index",
                style = BgTheme.typography.body1,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }
}
