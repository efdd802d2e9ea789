/*
 * Groups a ghost button's border, text and ripple colors as one value.
 */
package com.soldevik.designsystem.compose.button

import androidx.compose.ui.graphics.Color

data class GhostButtonColors(
  val borderColor: Color,
  val textColor: Color,
  val rippleColor: Color
)
