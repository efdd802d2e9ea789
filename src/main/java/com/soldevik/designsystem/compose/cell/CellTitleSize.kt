/*
 * Lists the two title sizes a cell title style can choose from.
 */
package com.soldevik.designsystem.compose.cell

enum class CellTitleSize {
    DEFAULT,
    BIG_TITLE
}
