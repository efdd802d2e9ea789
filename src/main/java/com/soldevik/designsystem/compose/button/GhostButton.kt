package com.soldevik.designsystem.compose.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * A 100dp radius is clamped to half the height, so buttons up to 200dp tall get fully round ends.
 */
val GhostButtonShape = RoundedCornerShape(100.dp)

val GhostButtonBorder = 2.dp

/**
 * An [OutlinedButton] implementation without elevation and shadows
 *
 * @param modifier the [Modifier] to be applied to this ghost button
 * @param enabled controls the enabled state of the button.
 * @param text the text to be displayed in the button
 * @param style the style of the button. The default style is [GhostButtonStyle.Normal].
 * Their variations (e.g. [GhostButtonStyle.Error]) are provided by the theme.
 * To define custom styles, use [GhostButtonStyle.Custom] along with [GhostButtonColors].
 * @param size the size of the button. The default size is [GhostButtonSize.Regular].
 * To define custom sizes, use [GhostButtonSize] along with [PaddingValues].
 * @param leadingIcon the leading icon of the button
 * @param trailingIcon the trailing icon of the button
 * @param isLoading whether the button content is shown in its loading state
 * @param onClick callback invoked when this ghost button is clicked
 *
 * @see [BgTheme]
 * @see [GhostButtonStyle]
 * @see [GhostButtonColors]
 */
@Composable
fun GhostButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    text: String? = null,
    style: GhostButtonStyle = GhostButtonStyle.Normal, // the default style is Normal style.
    size: GhostButtonSize = GhostButtonSize.Regular, // the default size is Regular size.
    leadingIcon: DrawableResource.BgIcon? = null,
    trailingIcon: DrawableResource.BgIcon? = null,
    onClick: () -> Unit = {},
    // The same values under the names some callers give them; pass one of each.
    title: String? = text,
    startIcon: DrawableResource.BgIcon? = leadingIcon,
) {
    val text = requireNotNull(title)
    val leadingIcon = startIcon
    // Colors are read from the theme on every composition, so a theme change recolors the button.
    val styleColors = getColorsForStyle(style, BgTheme.colors.ghostButtonTheme)
    // The ripple uses the style's ripple color, and only inside this provider, not elsewhere on
    // the screen.
    CompositionLocalProvider(
        value = LocalRippleConfiguration provides
            RippleConfiguration(styleColors.rippleColor),
    ) {
        // Disabled content keeps textColor, so a disabled button is dimmed only by the 0.4 alpha
        // on the whole button, border included. Min and max height are both size.height, so the
        // height is fixed, and size also serves as the content padding.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier
                .alpha(if (enabled) 1f else .4f)
                .heightIn(size.height, size.height),
            enabled = enabled,
            shape = GhostButtonShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = styleColors.textColor,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = styleColors.textColor,
            ),
            border = BorderStroke(
                width = GhostButtonBorder,
                color = styleColors.borderColor,
            ),
            contentPadding = size
        ) {
            ButtonContent(
                text = text,
                startIcon = leadingIcon,
                endIcon = trailingIcon,
                textColor = styleColors.textColor,
                isLoading = isLoading,
            )
        }
    }
}

/**
 * Get [GhostButtonColors] of [GhostButtonStyle]
 */
private fun getColorsForStyle(
    style: GhostButtonStyle,
    theme: GhostButtonTheme,
): GhostButtonColors {
    // This when covers every subtype of the sealed style, so a new style will not compile until it
    // maps to colors here. Custom skips the theme.
    return when (style) {
        is GhostButtonStyle.Normal -> theme.normalStyleColor
        is GhostButtonStyle.Error -> theme.errorStyleColor
        is GhostButtonStyle.Custom -> style.colors
    }
}

@PreviewThemes
@Composable
fun GhostButtonPreview() {
    BgTheme {
        GhostButton(
            text = "Ghost Button",
            leadingIcon = Preview_Icon,
            trailingIcon = Preview_Icon,
            onClick = {},
            style = GhostButtonStyle.Error,
            size = GhostButtonSize.Small,
        )
    }
}
