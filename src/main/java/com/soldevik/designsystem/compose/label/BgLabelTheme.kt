/*
 * Holds the five label color sets, each in its own Compose snapshot state, so a composable reading
 * a set is invalidated if that state changes. Setters are private, so code outside the class
 * cannot change a set. A different set of colors comes from copy, which builds a new theme instead
 * of changing this one.
 */
package com.soldevik.designsystem.compose.label

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

class BgLabelTheme(
    greyColors: BgLabelColors,
    blueColors: BgLabelColors,
    greenColors: BgLabelColors,
    yellowColors: BgLabelColors,
    redColors: BgLabelColors,
) {
    /**
     * The constructor argument of the same name is only the initial state value.
     */
    var greyColors by mutableStateOf(greyColors)
        private set

    var blueColors by mutableStateOf(blueColors)
        private set

    var greenColors by mutableStateOf(greenColors)
        private set

    var yellowColors by mutableStateOf(yellowColors)
        private set

    var redColors by mutableStateOf(redColors)
        private set

    /**
     * Returns a new theme with fresh state. Only the slots passed change: copy(redColors = x)
     * keeps the other four.
     */
    fun copy(
        greyColors: BgLabelColors = this.greyColors,
        blueColors: BgLabelColors = this.blueColors,
        greenColors: BgLabelColors = this.greenColors,
        yellowColors: BgLabelColors = this.yellowColors,
        redColors: BgLabelColors = this.redColors,
    ): BgLabelTheme {
        return BgLabelTheme(
            greyColors = greyColors,
            blueColors = blueColors,
            greenColors = greenColors,
            yellowColors = yellowColors,
            redColors = redColors
        )
    }
}
