/*
 * Lists the body sizes that toTextStyle maps to theme typography.
 */
package com.soldevik.designsystem.compose.cell

enum class CellBodySize {
    DEFAULT,
    SMALL_TEXT,
}
