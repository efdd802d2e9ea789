/*
 * Keeps the three badge color groups in Compose snapshot state, so composables that read a group
 * recompose when it is replaced. Reads are public and writes are private, so update is the only
 * way to change an existing instance. Copy makes a separate instance.
 */
package com.soldevik.designsystem.compose.badge

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

public class BgBadgeThemeColors(
    counterColors: CounterColors,
    accentColors: AccentColors,
    indicatorColors: IndicatorColors,
) {
    /**
     * The mutableStateOf holder is what lets Compose track reads of counterColors and schedule
     * recomposition when it changes.
     */
    private val counterColorsState: MutableState<CounterColors> = mutableStateOf(counterColors)
    public var counterColors: CounterColors
        get() = counterColorsState.value
        private set(colors) {
            counterColorsState.value = colors
        }

    private val accentColorsState: MutableState<AccentColors> = mutableStateOf(accentColors)
    public var accentColors: AccentColors
        get() = accentColorsState.value
        private set(colors) {
            accentColorsState.value = colors
        }

    private val indicatorColorsState: MutableState<IndicatorColors> = mutableStateOf(indicatorColors)
    public var indicatorColors: IndicatorColors
        get() = indicatorColorsState.value
        private set(colors) {
            indicatorColorsState.value = colors
        }

    /**
     * The result gets its own state holders, so a later update on either instance leaves the other
     * unchanged. Any group not passed keeps its current value.
     */
    public fun copy(
        counterColors: CounterColors = this.counterColors,
        accentColors: AccentColors = this.accentColors,
        indicatorColors: IndicatorColors = this.indicatorColors
    ): BgBadgeThemeColors = BgBadgeThemeColors(counterColors, accentColors, indicatorColors)

    /**
     * This makes three separate state writes, each replacing a whole group object rather than
     * editing a color inside it.
     */
    public fun update(other: BgBadgeThemeColors) {
        counterColors = other.counterColors
        accentColors = other.accentColors
        indicatorColors = other.indicatorColors
    }
}
