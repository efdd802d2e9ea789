/*
 * Draws a clickable box around caller-supplied icon content, enlarged to the minimum interactive
 * size, with an unbounded ripple tinted by the theme's icon button ripple colour. Each setting
 * accepts two parameter names; the second defaults to the first and is the one read.
 */
package com.soldevik.designsystem.compose.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
fun BgIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    // The same flag and content under the names some callers give them; pass one of each.
    isEnabled: Boolean = enabled,
    icon: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = icon,
) {
    // If both flags are passed, isEnabled wins; passing only enabled still works through its
    // default.
    val enabled = isEnabled
    // Throws IllegalArgumentException when neither icon nor content is given.
    val content = requireNotNull(content)
    // Remembered so the same source tracks presses across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(
            color = BgTheme.iconButtonThemeColors.rippleColor
        )
    ) {
        // Size is enforced before clickable, so the whole enlarged area takes clicks and shows the
        // ripple.
        Box(
            modifier = modifier
                .minimumInteractiveComponentSize()
                .clickable(
                    interactionSource = interactionSource,
                    onClick = onClick,
                    indication = ripple(bounded = false),
                    enabled = enabled,
                    role = Role.Button
                )
        ) {
            content()
        }
    }
}
