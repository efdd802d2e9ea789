/*
 * Holds three snackbar color sets, one per style, each in its own Compose MutableState so reads
 * during composition are tracked. The public properties read from those states, and their setters
 * are private. Outside code gets different colors by calling copy, which builds a new theme that
 * replaces any given color set and keeps the rest from this one.
 */
package com.soldevik.designsystem.compose.snackbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class BgSnackbarTheme(
    neutralColors: BgSnackbarColors,
    positiveColors: BgSnackbarColors,
    negativeColors: BgSnackbarColors
) {
    private val neutralColorsState: MutableState<BgSnackbarColors> = mutableStateOf(neutralColors)
    private val positiveColorsState: MutableState<BgSnackbarColors> = mutableStateOf(positiveColors)
    private val negativeColorsState: MutableState<BgSnackbarColors> = mutableStateOf(negativeColors)

    var neutralColors: BgSnackbarColors
        get() = neutralColorsState.value
        /**
         * Writing the state value invalidates the composables that read this property.
         */
        private set(value) {
            neutralColorsState.value = value
        }

    var positiveColors: BgSnackbarColors
        get() = positiveColorsState.value
        private set(value) {
            positiveColorsState.value = value
        }

    var negativeColors: BgSnackbarColors
        get() = negativeColorsState.value
        private set(value) {
            negativeColorsState.value = value
        }

    fun copy(
        neutralColors: BgSnackbarColors = this.neutralColors,
        positiveColors: BgSnackbarColors = this.positiveColors,
        negativeColors: BgSnackbarColors = this.negativeColors
    ): BgSnackbarTheme = BgSnackbarTheme(
        neutralColors = neutralColors,
        positiveColors = positiveColors,
        negativeColors = negativeColors
    )
}
