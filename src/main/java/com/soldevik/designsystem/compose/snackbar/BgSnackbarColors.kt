/*
 * Bundles the icon, text, action and background colors a snackbar draws with.
 */
package com.soldevik.designsystem.compose.snackbar

import androidx.compose.ui.graphics.Color

data class BgSnackbarColors(
    val iconColor: Color,
    val textColor: Color,
    val actionColor: Color,
    val backgroundColor: Color
)
