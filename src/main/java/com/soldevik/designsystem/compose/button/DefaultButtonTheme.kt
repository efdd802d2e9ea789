/*
 * Holds a theme's normal and error color sets in Compose state, so composables reading them
 * recompose when a value changes.
 */
package com.soldevik.designsystem.compose.button

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

@Stable
class DefaultButtonTheme(
    normalStyleColor: DefaultButtonColors,
    errorStyleColor: DefaultButtonColors,
) {
    var normalStyleColor by mutableStateOf(normalStyleColor)
        private set
    var errorStyleColor by mutableStateOf(errorStyleColor)
        private set

    /**
     * Builds a new theme instead of changing this one, since the setters are private.
     */
    fun copy(
        normalStyleColor: DefaultButtonColors = this.normalStyleColor,
        errorStyleColor: DefaultButtonColors = this.errorStyleColor,
    ): DefaultButtonTheme {
        return DefaultButtonTheme(normalStyleColor, errorStyleColor)
    }
}
