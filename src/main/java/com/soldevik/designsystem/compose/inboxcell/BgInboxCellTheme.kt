/*
 * Holds one color set per inbox cell style in Compose snapshot state, so composables that read a
 * set recompose when it changes. update overwrites all four sets in place and keeps the same
 * instance, while copy builds a separate instance with its own state holders.
 */
package com.soldevik.designsystem.compose.inboxcell

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

@Stable
class BgInboxCellTheme(
    readColors: BgInboxCellThemeColors,
    unreadColors: BgInboxCellThemeColors,
    archivedColors: BgInboxCellThemeColors,
    archivedUnreadColors: BgInboxCellThemeColors

) {
    /**
     * The setter is private, so outside code can change a set only through update.
     */
    var readColors by mutableStateOf(readColors)
        private set

    var unreadColors by mutableStateOf(unreadColors)
        private set

    var archivedColors by mutableStateOf(archivedColors)
        private set

    var archivedUnreadColors by mutableStateOf(archivedUnreadColors)
        private set

    fun copy(
        readColors: BgInboxCellThemeColors = this.readColors,
        unreadColors: BgInboxCellThemeColors = this.unreadColors,
        archivedColors: BgInboxCellThemeColors = this.archivedColors,
        archivedUnreadColors: BgInboxCellThemeColors = this.archivedUnreadColors
    ): BgInboxCellTheme =
        BgInboxCellTheme(
            readColors = readColors,
            unreadColors = unreadColors,
            archivedColors = archivedColors,
            archivedUnreadColors = archivedUnreadColors,
        )

    /**
     * Replaces all four sets with those of other; readers of this instance recompose, and other is
     * left unchanged.
     */
    fun update(other: BgInboxCellTheme) {
        readColors = other.readColors
        unreadColors = other.unreadColors
        archivedColors = other.archivedColors
        archivedUnreadColors = other.archivedUnreadColors
    }
}
