/*
 * Draws a flat, square-cornered text button whose colors come from a style resolved against the
 * theme. FlatButton reads the theme's flat-button colors and picks one set through
 * getColorsForStyle. It provides that set's ripple color to the composition and hands the text,
 * icons and text color to ButtonContent inside a Material TextButton. The size value sets both the
 * fixed height and the inner padding. FlatButtonPreview lays out the icon, size and style
 * combinations.
 */
package com.soldevik.designsystem.compose.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
fun FlatButton(
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  text: String? = null,
  style: FlatButtonStyle = FlatButtonStyle.Normal,
  size: FlatButtonSize = FlatButtonSize.Regular,
  leadingIcon: DrawableResource.BgIcon? = null,
  trailingIcon: DrawableResource.BgIcon? = null,
  onClick: () -> Unit = {},
  // The same values under the names some callers give them; pass one of each.
  label: String? = text,
  icon: DrawableResource.BgIcon? = leadingIcon,
) {
  // Throws IllegalArgumentException when neither text nor label is given, because label defaults
  // to text, which defaults to null; for example FlatButton(onClick = {}) fails during
  // composition.
  val text = requireNotNull(label)
  // Shadows the parameter so the rest of the body uses icon, which equals leadingIcon unless icon
  // was passed explicitly; label takes precedence over text in the same way.
  val leadingIcon = icon
  val flatButtonTheme = BgTheme.colors.flatButtonTheme
  val flatButtonColors = getColorsForStyle(style, flatButtonTheme)

  // The ripple color has to be provided around TextButton, because the button's ripple reads
  // LocalRippleConfiguration from the composition it is drawn in.
  CompositionLocalProvider(
    LocalRippleConfiguration provides RippleConfiguration(
      flatButtonColors.rippleColor
    )
  ) {
    // A disabled button keeps its content color and fades only through alpha 0.4. heightIn with
    // equal bounds pins the height to size.height, and size also serves as the PaddingValues for
    // contentPadding.
    TextButton(
      modifier = modifier
        .alpha(if (enabled) 1f else 0.4f)
        .heightIn(size.height, size.height),
      enabled = enabled,
      shape = RoundedCornerShape(0.dp),
      colors = ButtonDefaults.textButtonColors(
        contentColor = flatButtonColors.textColor,
        disabledContentColor = flatButtonColors.textColor,
      ),
      contentPadding = size,
      onClick = onClick,
    ) {
      ButtonContent(
        text,
        flatButtonColors.textColor,
        false,
        leadingIcon,
        trailingIcon
      )
    }
  }
}

/**
 * Maps a style to its colors without reading composition state; a Custom style ignores the theme
 * and returns the colors it carries.
 */
fun getColorsForStyle(
  flatButtonStyle: FlatButtonStyle,
  flatButtonTheme: FlatButtonTheme
): FlatButtonColors {
  // The when has no else branch and is exhaustive over the sealed class, so a new style fails to
  // compile here until it is mapped.
  return when (flatButtonStyle) {
    FlatButtonStyle.Normal -> flatButtonTheme.normalStyleColor
    FlatButtonStyle.Error -> flatButtonTheme.errorStyleColor
    is FlatButtonStyle.Custom -> flatButtonStyle.colors
  }
}

@Composable
fun FlatButtonPreview() {
  // Wraps the samples in BgTheme so that BgTheme.colors resolves inside the column.
  BgTheme {
    Column(
      modifier = Modifier
        .background(color = BgTheme.colors.surface)
        .fillMaxSize(),
      horizontalAlignment = CenterHorizontally,
      verticalArrangement = spacedBy(16.dp)
    ) {
      // Each group of three shows a leading icon, text only and a trailing icon; this first group
      // uses the default Regular size.
      FlatButton(
        modifier = Modifier.wrapContentSize(),
        text = "Button",
        leadingIcon = Preview_Icon,
      )
      FlatButton(
        modifier = Modifier.wrapContentSize(),
        text = "Button",
      )
      FlatButton(
        modifier = Modifier.wrapContentSize(),
        text = "Button",
        trailingIcon = Preview_Icon,
      )

      // The same three layouts at Small size, which changes both the height and the padding.
      FlatButton(
        modifier = Modifier.wrapContentSize(),
        text = "Button",
        leadingIcon = Preview_Icon,
        size = FlatButtonSize.Small,
      )
      FlatButton(
        modifier = Modifier.wrapContentSize(),
        text = "Button",
        size = FlatButtonSize.Small,
      )
      FlatButton(
        modifier = Modifier.wrapContentSize(),
        text = "Button",
        trailingIcon = Preview_Icon,
        size = FlatButtonSize.Small,
      )

      // One custom color set shared by the last three samples, which exercise the Custom branch of
      // getColorsForStyle.
      val colors = FlatButtonColors(
        textColor = BgTheme.colors.surface,
        rippleColor = BgTheme.colors.surface,
      )
      FlatButton(
        modifier = Modifier.wrapContentSize(),
        text = "Button",
        style = FlatButtonStyle.Custom(colors),
        leadingIcon = Preview_Icon,
      )
      FlatButton(
        modifier = Modifier.wrapContentSize(),
        text = "Button",
        style = FlatButtonStyle.Custom(colors),
      )
      FlatButton(
        modifier = Modifier.wrapContentSize(),
        text = "Button",
        style = FlatButtonStyle.Custom(colors),
        trailingIcon = Preview_Icon,
      )
    }
  }
}
