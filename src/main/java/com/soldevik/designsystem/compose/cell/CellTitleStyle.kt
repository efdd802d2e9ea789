/*
 * Holds a cell title's styling, which is only its size, DEFAULT unless given.
 */
package com.soldevik.designsystem.compose.cell

data class CellTitleStyle(
    val size: CellTitleSize = CellTitleSize.DEFAULT
)
