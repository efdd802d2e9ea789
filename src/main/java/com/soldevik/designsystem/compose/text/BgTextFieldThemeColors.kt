/*
 * Holds the colors of a text field as Compose snapshot state, so composables that read them are
 * observed for changes. Setters are private, so code outside the class gets different colors only
 * by building a new instance through the constructor or copy.
 */
package com.soldevik.designsystem.compose.text

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * Not a data class and no equals override, so == compares identity: two instances with the same
 * colors are still unequal.
 */
class BgTextFieldThemeColors(
    textColor: Color,
    backgroundColor: Color,
    cursorColor: Color,
    focusedIndicatorColor: Color,
    unfocusedIndicatorColor: Color,
    iconColor: Color,
    focusedLabelColor: Color,
    unfocusedLabelColor: Color,
    errorColor: Color,
    textSelectionColor: Color,
    textSelectionHandleColor: Color,
    hintColor: Color,
) {
    /**
     * Each color has its own MutableState, so a reader depends only on the colors it actually
     * reads.
     */
    var textColor by mutableStateOf(textColor)
        private set
    var backgroundColor by mutableStateOf(backgroundColor)
        private set
    var cursorColor by mutableStateOf(cursorColor)
        private set
    var focusedIndicatorColor by mutableStateOf(focusedIndicatorColor)
        private set
    var unfocusedIndicatorColor by mutableStateOf(unfocusedIndicatorColor)
        private set
    var iconColor by mutableStateOf(iconColor)
        private set
    var focusedLabelColor by mutableStateOf(focusedLabelColor)
        private set
    var unfocusedLabelColor by mutableStateOf(unfocusedLabelColor)
        private set
    var errorColor by mutableStateOf(errorColor)
        private set
    var textSelectionColor by mutableStateOf(textSelectionColor)
        private set
    var textSelectionHandleColor by mutableStateOf(textSelectionHandleColor)
        private set

    // Backed by the constructor's hintColor
    var labelColor by mutableStateOf(hintColor)
        private set

    /**
     * Arguments reach the constructor by position, so their order must keep matching its
     * parameters; labelColor goes into the hintColor slot, so it carries over. Example:
     * copy(errorColor = Color.Red) returns a new object with every other color the same, and this
     * object is left unchanged.
     */
    fun copy(
        textColor: Color = this.textColor,
        backgroundColor: Color = this.backgroundColor,
        cursorColor: Color = this.cursorColor,
        focusedIndicatorColor: Color = this.focusedIndicatorColor,
        unfocusedIndicatorColor: Color = this.unfocusedIndicatorColor,
        iconColor: Color = this.iconColor,
        focusedLabelColor: Color = this.focusedLabelColor,
        unfocusedLabelColor: Color = this.unfocusedLabelColor,
        errorColor: Color = this.errorColor,
        textSelectionColor: Color = this.textSelectionColor,
        textSelectionHandleColor: Color = this.textSelectionHandleColor,
        labelColor: Color = this.labelColor,
    ): BgTextFieldThemeColors = BgTextFieldThemeColors(
        textColor,
        backgroundColor,
        cursorColor,
        focusedIndicatorColor,
        unfocusedIndicatorColor,
        iconColor,
        focusedLabelColor,
        unfocusedLabelColor,
        errorColor,
        textSelectionColor,
        textSelectionHandleColor,
        labelColor,
    )
}
