/*
 * Closed set of ghost button styles; Normal and Error take their colors from the theme.
 */
package com.soldevik.designsystem.compose.button

sealed class GhostButtonStyle {

    data object Normal : GhostButtonStyle()

    data object Error : GhostButtonStyle()

    /**
     * Uses these colors directly instead of the theme's.
     */
    data class Custom(val colors: GhostButtonColors) : GhostButtonStyle()
}
