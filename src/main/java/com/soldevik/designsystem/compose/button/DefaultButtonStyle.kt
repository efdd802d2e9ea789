/*
 * Lists button styles: two taken from the theme, one carrying its own colors.
 */
package com.soldevik.designsystem.compose.button

sealed class DefaultButtonStyle {
    data object Normal : DefaultButtonStyle()
    data object Error : DefaultButtonStyle()
    data class Custom(val colors: DefaultButtonColors) : DefaultButtonStyle()
}
