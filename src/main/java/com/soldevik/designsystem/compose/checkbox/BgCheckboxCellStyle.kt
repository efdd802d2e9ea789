/*
 * Describes a checkbox cell's text: Regular has a title and an optional subtitle, while Bold has
 * only a title.
 */
package com.soldevik.designsystem.compose.checkbox

sealed class BgCheckboxCellStyle {

    data class Regular(
        val title: String,
        val subtitle: String?
    ) : BgCheckboxCellStyle()

    data class Bold(
        val title: String
    ) : BgCheckboxCellStyle()
}
