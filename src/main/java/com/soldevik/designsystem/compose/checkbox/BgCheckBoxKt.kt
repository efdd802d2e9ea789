/*
 * Draws a Material 3 checkbox whose colors come from the theme's checkbox colors, while the
 * checked state, enabled flag, callback and modifier pass straight through.
 */
package com.soldevik.designsystem.compose.checkbox

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
fun BgCheckBox(
    enabled: Boolean,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier
) {
    val themeColors: BgCheckboxThemeColors = BgTheme.bgCheckboxThemeColors
    // Picks checkedColor when the box is enabled or checked, otherwise disabledCheckedColor, and
    // either way replaces its alpha with 0.4; for example, disabled and checked gives checkedColor
    // at 40% opacity.
    val disabledCheckedColor = when {
        enabled || checked -> themeColors.checkedColor
        else -> themeColors.disabledCheckedColor
    }.copy(alpha = 0.4f)

    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            checkedColor = themeColors.checkedColor,
            uncheckedColor = themeColors.uncheckedColor,
            checkmarkColor = themeColors.checkmarkColor,
            disabledCheckedColor = disabledCheckedColor,
            disabledUncheckedColor = themeColors.disabledUncheckedColor
        )
    )
}
