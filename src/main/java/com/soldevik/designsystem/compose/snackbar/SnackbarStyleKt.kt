/*
 * Maps each snackbar style to its color set from the current BgTheme snackbar theme. It is
 * composable, so it can only be called during composition.
 */
@file:JvmName("SnackbarStyleKt")

package com.soldevik.designsystem.compose.snackbar

import androidx.compose.runtime.Composable
import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
fun SnackbarStyle.colors(): BgSnackbarColors = when (this) {
    SnackbarStyle.NEUTRAL -> BgTheme.bgSnackbarTheme.neutralColors
    SnackbarStyle.POSITIVE -> BgTheme.bgSnackbarTheme.positiveColors
    SnackbarStyle.NEGATIVE -> BgTheme.bgSnackbarTheme.negativeColors
}
