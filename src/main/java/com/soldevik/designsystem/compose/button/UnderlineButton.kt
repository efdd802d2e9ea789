/*
 * Draws a clickable, centered, underlined text label. The chosen UnderlineButtonStyle sets its
 * padding and type style, and BgTheme.underlineButtonTheme sets its text and ripple colors. The
 * ripple color is passed through LocalRippleConfiguration, so it only changes the ripple inside
 * this button.
 */
package com.soldevik.designsystem.compose.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
fun UnderlineButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: UnderlineButtonStyle = UnderlineButtonStyle.NORMAL,
    onClick: () -> Unit = { },
) {
    // A disabled button is dimmed to 40% opacity instead of recolored, and the clickable below
    // also stops taking clicks.
    val alpha = if (enabled) 1f else 0.4f
    // NORMAL gives 4.dp with body2 and BOLD gives 8.dp with subtitle2; the exhaustive when means a
    // new enum value won't compile until it is mapped here.
    val (padding, textStyle) = when (style) {
        UnderlineButtonStyle.NORMAL -> 4.dp to BgTheme.typography.body2
        UnderlineButtonStyle.BOLD -> 8.dp to BgTheme.typography.subtitle2
    }

    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(
            color = BgTheme.underlineButtonTheme.rippleColor,
        ),
    ) {
        // Clickable comes before padding, so the padded area is part of the touch target.
        Box(
            modifier = modifier
                .clickable(
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick,
                )
                .alpha(alpha)
                .padding(padding),
            contentAlignment = Alignment.Center,
        ) {
            BgText(
                text = text,
                style = textStyle.copy(textDecoration = TextDecoration.Underline),
                color = BgTheme.underlineButtonTheme.textColor,
            )
        }
    }
}
