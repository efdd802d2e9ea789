/*
 * Picks a flat button's colors: Normal and Error resolve through the theme, while Custom carries
 * its own.
 */
package com.soldevik.designsystem.compose.button

sealed class FlatButtonStyle {
  data object Normal : FlatButtonStyle()
  data object Error : FlatButtonStyle()
  data class Custom(val colors: FlatButtonColors) : FlatButtonStyle()
}
