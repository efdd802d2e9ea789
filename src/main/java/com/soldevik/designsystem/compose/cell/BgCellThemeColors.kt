/*
 * Colors for one cell style: start icon, end icon, text.
 */
package com.soldevik.designsystem.compose.cell

import androidx.compose.ui.graphics.Color

data class BgCellThemeColors(
    val startAccessoryIconColor: Color,
    val endAccessoryIconColor: Color,
    val textColor: Color,
)
