/*
 * Models a cell caption as either a plain string or an AnnotatedString.
 */
package com.soldevik.designsystem.compose.cell

import androidx.compose.ui.text.AnnotatedString

sealed class CellCaption {

    data class Text(val text: String) : CellCaption()

    data class Annotated(val text: AnnotatedString) : CellCaption()
}
