package com.soldevik.designsystem.compose.inboxcell

import androidx.compose.ui.graphics.Color

/**
 * Model for [BgInboxCellTheme].
 */
data class BgInboxCellThemeColors(
    /**
     * Color of `BgInboxCell` start accessory.
     */
    val startAccessoryIconColor: Color,

    /**
     * Background color of `BgInboxCell` start accessory.
     */
    val startAccessoryBackgroundColor: Color,

    /**
     * Color of `BgInboxCell` timestamp text.
     */
    val timestampTextColor: Color,

    /**
     * Colors for each status icon [BgInboxCellStatus] of `BgInboxCell` start accessory.
     */
    val statusIconColors: BgInboxCellStatusIconColors
)
