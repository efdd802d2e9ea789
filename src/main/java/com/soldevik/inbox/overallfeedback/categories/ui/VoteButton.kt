/*
 * Draws an 80dp circular vote button with a 40dp icon, with colours picked by style, selection
 * state and system dark mode. The button keeps no selection state of its own. A click reports the
 * inverted selection to `onClick`, and the button only changes appearance when the caller passes
 * the new value back in as `selected`.
 */
package com.soldevik.inbox.overallfeedback.categories.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource

/**
 * `onClick` gets the value `selected` should become, so with `selected = false` a tap calls
 * `onClick(true)`.
 */
@Composable
internal fun VoteButton(
    onClick: (selected: Boolean) -> Unit,
    style: VoteButtonStyle,
    icon: DrawableResource.BgIcon,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
) {
    // Colours are looked up again on every recomposition, so a change to `selected` or a switch
    // between light and dark mode updates them.
    val colors = style.getColorsForStyle(isSelected = selected)
    // The semantics node exposes the selection to accessibility services. The ripple radius of
    // 40dp is half the 80dp size, so the ripple fills the circle. The click lambda is remembered
    // per `onClick` and `selected` pair, so it always inverts the current value.
    Box(
        modifier = modifier
            .semantics { this.selected = selected }
            .size(80.dp)
            .background(color = colors.backgroundColor, shape = CircleShape)
            .border(width = 1.dp, color = colors.borderColor, shape = CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, radius = (40).dp),
                onClick = remember(onClick, selected) {
                    { onClick(!selected) }
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is centred by the Box and tinted with the colour set chosen above.
        BgIcon(
            icon = icon,
            iconSize = BgIconSize.Custom(dp = 40.dp),
            tint = colors.iconColor,
        )
    }
}

@Composable
@ReadOnlyComposable
private fun VoteButtonStyle.getColorsForStyle(isSelected: Boolean): VoteButtonColors {
    // The theme comes straight from the two fixed themes, not from `LocalVoteButtonTheme`.
    val theme = when (isSystemInDarkTheme()) {
        true -> DarkVoteButtonTheme
        false -> LightVoteButtonTheme
    }

    // Style only matters when selected, so an unselected POSITIVE and NEGATIVE button look the
    // same.
    return when (isSelected) {
        true -> when (this) {
            VoteButtonStyle.POSITIVE -> theme.positiveColors
            VoteButtonStyle.NEGATIVE -> theme.negativeColors
        }
        false -> theme.unSelectedColors
    }
}
