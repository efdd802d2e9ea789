/*
 * Previews every InlineMessageStyle stacked in one column on the theme surface color, each drawn
 * with the same info icon and a sample sentence naming that style.
 */
package com.soldevik.inlinemessage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * Render all [InlineMessageStyle] with a sample text
 */
@Preview
@Composable
fun InlineMessageStyles() {
    // This padding applies only above the first message and below the last one, while the spacedBy
    // value separates neighbouring messages.
    val verticalPaddingDp = 16
    val spacedByDp = 16

    Column(
        modifier = Modifier
            .background(BgTheme.colors.surface)
            .padding(vertical = verticalPaddingDp.dp),
        verticalArrangement = Arrangement.spacedBy(spacedByDp.dp)
    ) {
        // Messages appear in declaration order, so ERROR comes first; INFORMATIVE, for example,
        // reads "Example of an informative alert message…".
        InlineMessageStyle.entries.forEach {
            // Example text
            val text: String = "Example of an ${it.name.lowercase()} alert message. Lorem ipsum dolor sit amet."
            InlineMessage(
                text = text,
                modifier = Modifier.padding(horizontal = 16.dp),
                icon = Icons.info,
                style = it
            )
        }
    }
}
