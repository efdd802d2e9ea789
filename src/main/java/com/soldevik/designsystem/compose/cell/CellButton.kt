/*
 * Models a cell button label as either plain text or annotated text.
 */
package com.soldevik.designsystem.compose.cell

import androidx.compose.ui.text.AnnotatedString

sealed class CellButton {

    data class Text(
        val text: String,
    ) : CellButton()

    data class Annotated(
        val text: AnnotatedString,
    ) : CellButton()
}
