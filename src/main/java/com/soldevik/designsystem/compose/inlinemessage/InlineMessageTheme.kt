/*
 * Holds the five color sets an inline message can use, one per style. Each set is kept in Compose
 * snapshot state, so composables that read a property are recomposed when it changes. The setters
 * are private and no shown member assigns them, so variations come from copy, which builds a new
 * theme.
 */
package com.soldevik.designsystem.compose.inlinemessage

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * [InlineMessageTheme] will provide the necessary colors based on the
 * defined [InlineMessageStyle]s.
 */
class InlineMessageTheme(
    defaultColors: InlineMessageColors,
    informativeColors: InlineMessageColors,
    successColors: InlineMessageColors,
    alertColors: InlineMessageColors,
    errorColors: InlineMessageColors
) {
    /**
     * Backed by mutableStateOf, seeded from the constructor parameter of the same name. The
     * private setter means only this class can write it.
     */
    var defaultColors by mutableStateOf(defaultColors)
        private set

    var informativeColors by mutableStateOf(informativeColors)
        private set

    var successColors by mutableStateOf(successColors)
        private set

    var alertColors by mutableStateOf(alertColors)
        private set

    var errorColors by mutableStateOf(errorColors)
        private set

    /**
     * Every parameter defaults to the current value. For example, copy(errorColors = x) returns a
     * new theme that differs only in errorColors, and the receiver keeps its own state objects.
     */
    fun copy(
        defaultColors: InlineMessageColors = this.defaultColors,
        informativeColors: InlineMessageColors = this.informativeColors,
        successColors: InlineMessageColors = this.successColors,
        alertColors: InlineMessageColors = this.alertColors,
        errorColors: InlineMessageColors = this.errorColors
    ) = InlineMessageTheme(defaultColors, informativeColors, successColors, alertColors, errorColors)
}
