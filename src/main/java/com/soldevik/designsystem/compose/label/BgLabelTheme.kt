package com.soldevik.designsystem.compose.label

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/**
 * Each slot is Compose state, so composables reading it recompose when it changes. Setters are
 * private; copy is the way to get different colors.
 */
class BgLabelTheme(
    defaultColors: BgLabelColors,
    informativeColors: BgLabelColors,
    successColors: BgLabelColors,
    alertColors: BgLabelColors,
    errorColors: BgLabelColors,
) {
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
     * Returns a new theme with fresh state. Only the slots passed change: copy(errorColors = x)
     * keeps the other four.
     */
    fun copy(
        defaultColors: BgLabelColors = this.defaultColors,
        informativeColors: BgLabelColors = this.informativeColors,
        successColors: BgLabelColors = this.successColors,
        alertColors: BgLabelColors = this.alertColors,
        errorColors: BgLabelColors = this.errorColors,
    ): BgLabelTheme {
        return BgLabelTheme(
            defaultColors = defaultColors,
            informativeColors = informativeColors,
            successColors = successColors,
            alertColors = alertColors,
            errorColors = errorColors
        )
    }
}
