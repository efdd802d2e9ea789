package com.soldevik.designsystem.compose.inboxcell

import androidx.compose.ui.graphics.Color

/**
 * Light and dark themes each reuse one instance for all four styles.
 */
data class BgInboxCellStatusIconColors(
    /**
     * Color of `BgInboxCell` pending status icon (start accessory).
     */
    val pending: Color,

    /**
     * Color of `BgInboxCell` success status icon (start accessory).
     */
    val success: Color,

    /**
     * Color of `BgInboxCell` error status icon (start accessory).
     */
    val error: Color
)
