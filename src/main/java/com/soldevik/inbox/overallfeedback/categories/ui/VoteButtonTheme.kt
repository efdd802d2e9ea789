/*
 * Holds a vote button's three colour sets as Compose snapshot state, so composables that read them
 * would recompose if they changed. The setters are private, so the values come only from the
 * constructor.
 */
package com.soldevik.inbox.overallfeedback.categories.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class VoteButtonTheme(
    positiveColors: VoteButtonColors,
    negativeColors: VoteButtonColors,
    unSelectedColors: VoteButtonColors
) {
    var positiveColors by mutableStateOf(positiveColors)
        private set

    var negativeColors by mutableStateOf(negativeColors)
        private set

    var unSelectedColors by mutableStateOf(unSelectedColors)
        private set

    /**
     * Returns a new theme instead of mutating this one. Each omitted argument keeps this theme's
     * current colour set.
     */
    fun copy(
        positiveColors: VoteButtonColors = this.positiveColors,
        negativeColors: VoteButtonColors = this.negativeColors,
        unSelectedColors: VoteButtonColors = this.unSelectedColors
    ): VoteButtonTheme = VoteButtonTheme(positiveColors, negativeColors, unSelectedColors)
}
