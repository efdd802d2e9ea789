/*
 * Draws a capsule-shaped floating button: one clickable row with an always-shown icon and a
 * one-line label that animates in and out. Colors and text style come from BgTheme, while the
 * caller supplies the icon, text, label visibility, click action and enabled state.
 */
package com.soldevik.designsystem.compose.button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * Design system bg floating button.
 *
 * @param icon Button's icon.
 * @param text Button's text.
 * @param visible Whether the button's text is shown.
 * @param onClick Button's on click action.
 * @param modifier Button's modifier.
 * @param enabled Button's enabled state.
 */
@Composable
fun BgFloatingButton(
    icon: DrawableResource.BgIcon,
    text: String,
    visible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Corners larger than half the row's height are clamped, so 100.dp gives a full pill for any
    // row under 200.dp tall; a 56.dp-tall row gets 28.dp corners.
    val shape = RoundedCornerShape(size = 100.dp)
    // Shadow precedes clip so it is drawn outside the capsule, clip precedes background and
    // clickable so the fill and ripple stay inside it, and padding comes last so the padded area
    // is clickable too.
    Row(
        modifier = modifier
            .shadow(
                20.dp,
                shape = shape,
            )
            .clip(shape)
            .background(BgTheme.bgFloatingButtonThemeColors.backgroundColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = BgTheme.bgFloatingButtonThemeColors.rippleColor),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick,
            )
            .padding(all = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BgIcon(
            imageVector = icon,
            size = BgIconSize.Medium,
            tint = BgTheme.bgFloatingButtonThemeColors.iconColor,
        )

        // The label shows only when visible is true and text has a non-whitespace character, so
        // text = " " leaves an icon-only button; inside a Row the button's width animates as the
        // label enters or leaves.
        AnimatedVisibility(visible = visible && text.isNotBlank()) {
            BgText(
                text = text,
                textStyle = BgTheme.typography.button,
                modifier = Modifier.padding(start = 8.dp),
                color = BgTheme.bgFloatingButtonThemeColors.textColor,
                maxLines = 1,
            )
        }
    }
}
