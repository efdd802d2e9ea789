package com.soldevik.designsystem.compose.listitem

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * Holds all the configurable colors and/or other configurable parameters for the BgListItem
 * component.
 */
class BgListItemTheme(
    iconCaptionIndicatorColors: BgListItemIconCaptionIndicatorColors,
    trailingIconColor: Color,
    containerColor: Color = Color.Unspecified
) {

    /**
     * Backed by snapshot state, so readers recompose when update changes it. The private setter
     * leaves update as the only way to change it.
     */
    var iconCaptionIndicatorColors by mutableStateOf(iconCaptionIndicatorColors)
        private set

    var trailingIconColor by mutableStateOf(trailingIconColor)
        private set

    var containerColor by mutableStateOf(containerColor)
        private set

    /**
     * Creates a copy of the current [BgListItemTheme].
     */
    fun copy(
        iconCaptionIndicatorColors: BgListItemIconCaptionIndicatorColors = this.iconCaptionIndicatorColors,
        trailingIconColor: Color = this.trailingIconColor,
        containerColor: Color = this.containerColor
    ): BgListItemTheme = BgListItemTheme(
        iconCaptionIndicatorColors = iconCaptionIndicatorColors,
        trailingIconColor = trailingIconColor,
        containerColor = containerColor
    )

    /**
     * Updates the internal values of the current [BgListItemTheme] with values from another
     * [BgListItemTheme].
     */
    fun update(other: BgListItemTheme) {
        // Values are written into this instance rather than a new one. Holders of this same object
        // see the new colours, unlike with copy.
        iconCaptionIndicatorColors = other.iconCaptionIndicatorColors
        trailingIconColor = other.trailingIconColor
        containerColor = other.containerColor
    }
}
