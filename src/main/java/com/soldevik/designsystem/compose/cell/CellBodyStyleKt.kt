/*
 * Maps each body size to a theme text style; it must be called from a composable.
 */
package com.soldevik.designsystem.compose.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
fun CellBodySize.toTextStyle(): TextStyle {
    // The when is exhaustive, so a new size won't compile until it is mapped here.
    return when (this) {
        CellBodySize.DEFAULT -> BgTheme.typography.body1
        CellBodySize.SMALL_TEXT -> BgTheme.typography.body2
    }
}
