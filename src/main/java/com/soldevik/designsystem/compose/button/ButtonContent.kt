/*
 * Fills a button row with an optional leading icon, the label, and either a small progress
 * indicator while loading or an optional trailing icon. Icons and the indicator take the given
 * colour, while the label uses the ambient content colour.
 */
package com.soldevik.designsystem.compose.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorColors
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorSize
import com.soldevik.designsystem.compose.progressbar.ProvideBgProgressIndicatorColors
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * Runs in RowScope, so the caller's Row arranges the three parts horizontally.
 */
@Composable
internal fun RowScope.ButtonContent(
    text: String,
    color: Color = Color.Unspecified,
    loading: Boolean = false,
    startIcon: DrawableResource.BgIcon? = null,
    endIcon: DrawableResource.BgIcon? = null,
    // The same colour and loading flag under the names some callers give them.
    textColor: Color = color,
    isLoading: Boolean = loading,
) {
    // textColor and isLoading win when set; otherwise they default to color and loading.
    val color = textColor
    val loading = isLoading
    // Row already mirrors its children in right-to-left layout, so startIcon is always emitted
    // before the text and endIcon after it.
    val (leadingIcon, trailingIcon) = Pair(startIcon, endIcon)

    // Leading icon
    ButtonIcon(
        modifier = Modifier.padding(end = 8.dp),
        icon = leadingIcon,
        color = color
    )

    // Text
    BgText(
        text = text,
        textStyle = BgTheme.typography.button,
        contentColor = LocalContentColor.current
    )

    // Trailing icon / Loading indicator
    if (loading) {
        // Loading replaces the trailing icon, and the indicator receives the colour through the
        // provided colours.
        ProvideBgProgressIndicatorColors(
            color = BgProgressIndicatorColors(color = color)
        ) {
            BgProgressIndicator(size = BgProgressIndicatorSize.Small)
        }
    } else {
        ButtonIcon(
            modifier = Modifier.padding(start = 8.dp),
            icon = trailingIcon,
            color = color
        )
    }
}

/**
 * Emits nothing for a null icon, so its 8dp padding disappears too and the text has no gap on that
 * side.
 */
@Composable
private fun ButtonIcon(
    modifier: Modifier,
    icon: DrawableResource.BgIcon?,
    color: Color
) {
    icon?.let {
        // Icons are fixed at 20dp and tinted rather than keeping their own colours.
        BgIcon(
            modifier = modifier,
            icon = it,
            size = BgIconSize.Custom(20.dp),
            tint = color
        )
    }
}
