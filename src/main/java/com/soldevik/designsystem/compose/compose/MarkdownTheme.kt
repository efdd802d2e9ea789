/*
 * Holds the link and bullet colors for Markdown rendering as Compose snapshot state, so
 * composables reading them are tracked; outside code cannot assign them and gets changed colors
 * only by calling copy.
 */
package com.soldevik.designsystem.compose.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class MarkdownTheme(
    linkColor: Color,
    bulletColor: Color,
) {
    var linkColor: Color by mutableStateOf(linkColor)
        private set

    var bulletColor: Color by mutableStateOf(bulletColor)
        private set

    /**
     * Builds a separate theme with its own state holders, so the original keeps its colors.
     */
    fun copy(
        linkColor: Color = this.linkColor,
        bulletColor: Color = this.bulletColor,
    ): MarkdownTheme {
        return MarkdownTheme(
            linkColor = linkColor,
            bulletColor = bulletColor,
        )
    }
}
