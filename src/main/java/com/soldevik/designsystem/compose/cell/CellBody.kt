/*
 * Models cell body content as plain or annotated text, each carrying its own style.
 */
package com.soldevik.designsystem.compose.cell

import androidx.compose.ui.text.AnnotatedString

/**
 * Each subclass overrides style and passes it to this constructor.
 */
sealed class CellBody(open val style: CellBodyStyle) {

    data class Text(
        val text: String,
        override val style: CellBodyStyle = CellBodyStyle()
    ) : CellBody(style)

    data class Annotated(
        val text: AnnotatedString,
        override val style: CellBodyStyle = CellBodyStyle()
    ) : CellBody(style)
}
