/*
 * Maps each title size to a BgTheme typography style, so it can only be called from composable
 * code.
 */
package com.soldevik.designsystem.compose.cell

import androidx.compose.runtime.Composable
import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
fun CellTitleSize.toTextStyle() = when (this) {
    CellTitleSize.DEFAULT -> BgTheme.typography.subtitle1
    CellTitleSize.BIG_TITLE -> BgTheme.typography.h4
}
