/*
 * Keeps the theme's colour roles and button themes in Compose snapshot state, so that one
 * long-lived instance can be recoloured in place. Each role is public to read but set only through
 * update, which copies every role from another instance. Composables that read a role recompose
 * when it changes. copy builds a separate instance with chosen roles replaced, a natural argument
 * to update. The Material-style getters read their underlying role on each access, so they follow
 * updates too.
 */
package com.soldevik.designsystem.compose.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.soldevik.designsystem.compose.button.FlatButtonTheme
import com.soldevik.designsystem.compose.button.GhostButtonTheme

/**
 * The theme's colour roles, held in snapshot state so that update recolours the readers of one
 * kept instance. The Material-style names (primary, surface, onSurface, ...) read the roles below.
 */
class BGThemeColors(
    brand: Color,
    interactive: Color,
    brandSecondary: Color,
    interactiveSecondary: Color,
    appbarBcg: Color,
    appbarElements: Color,
    appbarElementsActive: Color,
    appbarElementsDisabled: Color,
    staticLight: Color,
    staticPrimary: Color,
    staticSecondary: Color,
    staticDark: Color,
    basicGhostLarge: GhostButtonTheme,
    basicGhostSmall: FlatButtonTheme,
    isLight: Boolean,
) {
    /**
     * Each role has its own state object, so a change to one role recomposes only the readers of
     * that role.
     */
    var brand by mutableStateOf(brand)
        private set
    var interactive by mutableStateOf(interactive)
        private set
    var brandSecondary by mutableStateOf(brandSecondary)
        private set
    var interactiveSecondary by mutableStateOf(interactiveSecondary)
        private set
    var appbarBcg by mutableStateOf(appbarBcg)
        private set
    var appbarElements by mutableStateOf(appbarElements)
        private set
    var appbarElementsActive by mutableStateOf(appbarElementsActive)
        private set
    var appbarElementsDisabled by mutableStateOf(appbarElementsDisabled)
        private set
    var staticLight by mutableStateOf(staticLight)
        private set
    var staticPrimary by mutableStateOf(staticPrimary)
        private set
    var staticSecondary by mutableStateOf(staticSecondary)
        private set
    var staticDark by mutableStateOf(staticDark)
        private set
    var basicGhostLarge by mutableStateOf(basicGhostLarge)
        private set
    var basicGhostSmall by mutableStateOf(basicGhostSmall)
        private set
    /**
     * isLight is state as well, so switching light and dark through update also recomposes readers
     * that branch on it.
     */
    var isLight by mutableStateOf(isLight)
        private set

    /**
     * Several aliases share one role: surface, background and bgSurfaceDefault all read
     * staticLight, so changing staticLight recolours all three.
     */
    val primary: Color get() = brand
    val surface: Color get() = staticLight
    val background: Color get() = staticLight
    val bgSurfaceDefault: Color get() = staticLight
    val onSurface: Color get() = staticPrimary
    val onBackground: Color get() = staticPrimary
    val iconNeutralPrimary: Color get() = staticPrimary
    val error: Color get() = appbarElementsActive
    /**
     * These aliases read the state-backed button themes, so update swaps them for their readers
     * too.
     */
    val ghostButtonTheme: GhostButtonTheme get() = basicGhostLarge
    val flatButtonTheme: FlatButtonTheme get() = basicGhostSmall

    /**
     * Defaults take this instance's current values, so copy(brand = x) returns an instance equal
     * in every role except brand. Its roles are new state objects, so calling update on it leaves
     * this instance alone.
     */
    fun copy(
        brand: Color = this.brand,
        interactive: Color = this.interactive,
        brandSecondary: Color = this.brandSecondary,
        interactiveSecondary: Color = this.interactiveSecondary,
        appbarBcg: Color = this.appbarBcg,
        appbarElements: Color = this.appbarElements,
        appbarElementsActive: Color = this.appbarElementsActive,
        appbarElementsDisabled: Color = this.appbarElementsDisabled,
        staticLight: Color = this.staticLight,
        staticPrimary: Color = this.staticPrimary,
        staticSecondary: Color = this.staticSecondary,
        staticDark: Color = this.staticDark,
        basicGhostLarge: GhostButtonTheme = this.basicGhostLarge,
        basicGhostSmall: FlatButtonTheme = this.basicGhostSmall,
        isLight: Boolean = this.isLight,
    ): BGThemeColors = BGThemeColors(
        brand, interactive, brandSecondary, interactiveSecondary, appbarBcg, appbarElements,
        appbarElementsActive, appbarElementsDisabled, staticLight, staticPrimary, staticSecondary,
        staticDark, basicGhostLarge, basicGhostSmall, isLight,
    )

    /**
     * Assigns all fifteen roles one at a time. A write with an equal value does not invalidate
     * readers under the default state policy, so only the roles that actually differ cause
     * recomposition.
     */
    fun update(other: BGThemeColors) {
        brand = other.brand
        interactive = other.interactive
        brandSecondary = other.brandSecondary
        interactiveSecondary = other.interactiveSecondary
        appbarBcg = other.appbarBcg
        appbarElements = other.appbarElements
        appbarElementsActive = other.appbarElementsActive
        appbarElementsDisabled = other.appbarElementsDisabled
        staticLight = other.staticLight
        staticPrimary = other.staticPrimary
        staticSecondary = other.staticSecondary
        staticDark = other.staticDark
        basicGhostLarge = other.basicGhostLarge
        basicGhostSmall = other.basicGhostSmall
        isLight = other.isLight
    }
}
