/*
 * Wraps the Material 3 switch with the design system palette. The public composable passes its
 * checked state, enabled flag and callback straight through and takes all colors from a private
 * helper. Checked states use the brand surface, and unchecked states use the toggle knob and
 * inactive component colors. Disabled states reuse those colors with alpha set to SWITCH_ALPHA,
 * and borders and icons are transparent in every state.
 */
package com.soldevik.designsystem.compose.switch_

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * Composable that represents a switch.
 *
 * @param checked The state of the switch
 * @param enabled The enabled state of the switch
 * @param onCheckedChange The action to be performed when the checked value is updated
 */
@Composable
fun BgSwitch(
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
    checked: Boolean,
) {
    // The switch keeps no state of its own. A toggle only calls onCheckedChange, so the caller
    // must pass a new checked value for the switch to move.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        colors = getColors(),
    )
}

/**
 * copy(SWITCH_ALPHA) replaces the color's alpha rather than multiplying it. An enabled checked
 * switch has an opaque brand thumb on a 0.38-alpha brand track, and once disabled both thumb and
 * track are 0.38-alpha brand.
 */
@Composable
private fun getColors(): SwitchColors =
    SwitchDefaults.colors(
        checkedThumbColor = BgTheme.bgSurfaceColors.surfaceBrand,
        checkedTrackColor = BgTheme.bgSurfaceColors.surfaceBrand.copy(SWITCH_ALPHA),
        checkedBorderColor = Color.Transparent,
        checkedIconColor = Color.Transparent,
        uncheckedThumbColor = BgTheme.bgComponentColors.toggleSurfaceKnob,
        uncheckedTrackColor = BgTheme.bgComponentColors.toggleSurfaceInactive,
        uncheckedBorderColor = Color.Transparent,
        uncheckedIconColor = Color.Transparent,
        disabledCheckedThumbColor = BgTheme.bgSurfaceColors.surfaceBrand.copy(SWITCH_ALPHA),
        disabledCheckedTrackColor = BgTheme.bgSurfaceColors.surfaceBrand.copy(SWITCH_ALPHA),
        disabledCheckedBorderColor = Color.Transparent,
        disabledCheckedIconColor = Color.Transparent,
        disabledUncheckedThumbColor = BgTheme.bgComponentColors.toggleSurfaceKnob.copy(SWITCH_ALPHA),
        disabledUncheckedTrackColor = BgTheme.bgComponentColors.toggleSurfaceInactive.copy(SWITCH_ALPHA),
        disabledUncheckedBorderColor = Color.Transparent,
        disabledUncheckedIconColor = Color.Transparent,
    )

@Composable
internal fun BgSwitchPreview() {
    BgTheme {
        // Uses the default no-op callback, so the preview stays unchecked when tapped.
        BgSwitch(checked = false)
    }
}

/**
 * BgSwitchCell also uses this value as the label alpha when the switch is disabled.
 */
internal const val SWITCH_ALPHA = 0.38f
