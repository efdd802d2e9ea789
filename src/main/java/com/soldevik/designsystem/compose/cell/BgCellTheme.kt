/*
 * Groups cell colors for the normal, accent and destructive styles, each held in snapshot state
 * with private setters.
 */
package com.soldevik.designsystem.compose.cell

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class BgCellTheme(
    normalStyleColors: BgCellThemeColors,
    accentStyleColors: BgCellThemeColors,
    destructiveStyleColors: BgCellThemeColors,
) {
    var normalStyleColors by mutableStateOf(normalStyleColors)
        private set

    var accentStyleColors by mutableStateOf(accentStyleColors)
        private set

    var destructiveStyleColors by mutableStateOf(destructiveStyleColors)
        private set

    /**
     * Builds a separate instance from the current values, so later update calls on one do not
     * change the other.
     */
    fun copy(
        normalStyleColors: BgCellThemeColors = this.normalStyleColors,
        accentStyleColors: BgCellThemeColors = this.accentStyleColors,
        destructiveStyleColors: BgCellThemeColors = this.destructiveStyleColors,
    ): BgCellTheme = BgCellTheme(normalStyleColors, accentStyleColors, destructiveStyleColors)

    /**
     * Reassigns all three style sets from other; because they are snapshot state, composables that
     * read them recompose.
     */
    fun update(other: BgCellTheme) {
        normalStyleColors = other.normalStyleColors
        accentStyleColors = other.accentStyleColors
        destructiveStyleColors = other.destructiveStyleColors
    }
}
