/*
 * Turns an optional drawable resource into a composable lambda for a list item icon slot, choosing
 * the renderer by the resource's subtype. Nothing is drawn until the caller invokes the returned
 * lambda, and both animated illustrations and a null resource yield EMPTY_COMPOSABLE.
 */
package com.soldevik.designsystem.compose.listitem

import androidx.compose.runtime.Composable
import com.soldevik.designsystem.compose.constraintlayout.EMPTY_COMPOSABLE
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.IconWithBackground
import com.soldevik.designsystem.compose.icon.Illustration
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * Only the plain icon branch passes a tint, taken from the list item theme's trailing icon color,
 * and the size argument never reaches illustrations.
 */
@Composable
internal fun ListIcon(
    icon: DrawableResource?,
    size: BgIconSize,
): @Composable (() -> Unit) =
    when (icon) {
        is DrawableResource.BgIcon -> {
            { BgIcon(icon = icon, iconSize = size, tint = BgTheme.bgListItemTheme.trailingIconColor) }
        }

        is DrawableResource.IconWithBackground -> {
            { IconWithBackground(bgIcon = icon, iconSize = size) }
        }

        is DrawableResource.Illustration -> {
            { Illustration(illustration = icon) }
        }

        is DrawableResource.AnimatedIllustration -> {
            // Animated illustrations are not rendered here
            EMPTY_COMPOSABLE
        }

        null -> {
            // Icon is not specified
            EMPTY_COMPOSABLE
        }
    }
