/*
 * Holds the theme's color sets for the Normal and Error flat-button styles.
 */
package com.soldevik.designsystem.compose.button

data class FlatButtonTheme(
  val normalStyleColor: FlatButtonColors,
  val errorStyleColor: FlatButtonColors
)
