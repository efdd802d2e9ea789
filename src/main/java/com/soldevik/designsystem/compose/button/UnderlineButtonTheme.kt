/*
 * Keeps the button's text and ripple colors in Compose snapshot state, so reads during composition
 * are observed; the setters are private, so changed colors come only from copy, which builds a new
 * instance.
 */
package com.soldevik.designsystem.compose.button

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class UnderlineButtonTheme(
    textColor: Color,
    rippleColor: Color,
) {
    var textColor by mutableStateOf(textColor)
        private set

    var rippleColor by mutableStateOf(rippleColor)
        private set

    fun copy(
        textColor: Color = this.textColor,
        rippleColor: Color = this.rippleColor,
    ): UnderlineButtonTheme =
        UnderlineButtonTheme(
            textColor,
            rippleColor,
        )
}
