/*
 * Lists the three cell styles, each implementing the Style interface.
 */
package com.soldevik.designsystem.compose.cell

import com.soldevik.compose.semantics.Style

enum class BgCellStyle : Style {
    NORMAL,
    ACCENT,
    DESTRUCTIVE,
}
