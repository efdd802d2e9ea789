/*
 * Wraps the body size; the default DEFAULT maps to body1.
 */
package com.soldevik.designsystem.compose.cell

data class CellBodyStyle(
    val size: CellBodySize = CellBodySize.DEFAULT,
)
