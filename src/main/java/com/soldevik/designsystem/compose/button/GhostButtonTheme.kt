/*
 * Holds the theme's color sets for Normal and Error ghost buttons.
 */
package com.soldevik.designsystem.compose.button

data class GhostButtonTheme(
    val normalStyleColor: GhostButtonColors,
    val errorStyleColor: GhostButtonColors,
)
