/*
 * Models a cell title as either plain text or an AnnotatedString, and each form carries a
 * CellTitleStyle that defaults to the default size.
 */
package com.soldevik.designsystem.compose.cell

import androidx.compose.ui.text.AnnotatedString

sealed class CellTitle(open val style: CellTitleStyle) {

    data class Text(
        val text: String,
        override val style: CellTitleStyle = CellTitleStyle()
    ) : CellTitle(style)

    data class Annotated(
        val text: AnnotatedString,
        override val style: CellTitleStyle = CellTitleStyle()
    ) : CellTitle(style)
}
