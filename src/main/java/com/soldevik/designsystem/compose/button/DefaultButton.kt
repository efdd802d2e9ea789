/*
 * Draws the design system's rounded Material 3 button, with colors resolved from a style against
 * the current theme and a loading state that also blocks taps. DefaultButton first folds its alias
 * parameters into one value each, picks a DefaultButtonColors through getColorsForStyle, then
 * provides the ripple color and hands size, shape and colors to Button, whose content
 * ButtonContent draws. Light and dark DefaultButtonTheme values hold the normal and error color
 * sets.
 */
package com.soldevik.designsystem.compose.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Reading this with no provider above it throws IllegalStateException; being static, a newly
 * provided value recomposes the whole subtree under the provider.
 */
val LocalDefaultButtonTheme: ProvidableCompositionLocal<DefaultButtonTheme> =
    staticCompositionLocalOf { error("No DefaultButtonTheme provided") }

val LightDefaultButtonTheme = DefaultButtonTheme(
    normalStyleColor = DefaultButtonColors(
        textColor = BgColorPalette.Grey.white,
        rippleColor = BgColorPalette.Blue.chathamsBlue,
        backgroundColor = BgColorPalette.Blue.denim,
    ),
    errorStyleColor = DefaultButtonColors(
        textColor = BgColorPalette.Grey.white,
        rippleColor = BgColorPalette.Red.lonestar,
        backgroundColor = BgColorPalette.Red.thunderbird,
    ),
)

val DarkDefaultButtonTheme = DefaultButtonTheme(
    normalStyleColor = DefaultButtonColors(
        textColor = BgColorPalette.Grey.night,
        rippleColor = BgColorPalette.Blue.chathamsBlue,
        backgroundColor = BgColorPalette.Blue.havelockBlue,
    ),
    errorStyleColor = DefaultButtonColors(
        textColor = BgColorPalette.Grey.night,
        rippleColor = BgColorPalette.Red.thunderbird,
        backgroundColor = BgColorPalette.Red.burntSienna,
    ),
)

/**
 * Each alias defaults to the one before it, so the last name in a chain wins: text, title, label;
 * enabled, isEnabled; size, buttonSize; onClick, onButtonClicked, onClickButton. For example text
 * = "A" with label = "B" shows B.
 */
@Composable
fun DefaultButton(
    text: String? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    style: DefaultButtonStyle = DefaultButtonStyle.Normal,
    size: DefaultButtonSize = DefaultButtonSize.Regular,
    onClick: () -> Unit = {},
    // The same values under the names some callers give them; pass one of each.
    title: String? = text,
    label: String? = title,
    isEnabled: Boolean = enabled,
    buttonSize: DefaultButtonSize = size,
    onButtonClicked: () -> Unit = onClick,
    onClickButton: () -> Unit = onButtonClicked,
) {
    // Throws IllegalArgumentException when text, title and label are all null.
    val text = requireNotNull(label)
    val enabled = isEnabled
    val size = buttonSize
    val onClick = onClickButton
    val colors = getColorsForStyle(style, BgTheme.defaultButtonTheme)
    // Button takes its ripple from this local, so the style's rippleColor is provided around it
    // rather than passed in.
    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(
            color = colors.rippleColor
        )
    ) {
        // A loading button is disabled, so it shows the disabled colors below (background at 40%
        // opacity, text unchanged) and ignores taps.
        val finalEnabled = enabled && !isLoading
        // Fixed height taken from the size
        val finalModifier = modifier
            .heightIn(min = size.height, max = size.height)
        // Corner radius is capped at half the shorter side, so a 48dp-high button gets 24dp
        // corners, that is fully rounded ends.
        val buttonShape = RoundedCornerShape(100.dp)
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = colors.backgroundColor,
            contentColor = colors.textColor,
            disabledContainerColor = colors.backgroundColor.copy(alpha = 0.4f),
            disabledContentColor = colors.textColor
        )

        // Button expects PaddingValues here, so each DefaultButtonSize sets both the inner padding
        // and the height.
        Button(
            onClick = onClick,
            modifier = finalModifier,
            enabled = finalEnabled,
            shape = buttonShape,
            colors = buttonColors,
            contentPadding = size
        ) {
            ButtonContent(
                text,
                colors.textColor,
                isLoading,
                null,
                null,
            )
        }
    }
}


/**
 * The when is exhaustive over the sealed style, so a new subclass must be handled here; Custom
 * ignores the theme.
 */
private fun getColorsForStyle(
    defaultButtonStyle: DefaultButtonStyle,
    defaultButtonTheme: DefaultButtonTheme,
): DefaultButtonColors {
    return when (defaultButtonStyle) {
        DefaultButtonStyle.Normal -> defaultButtonTheme.normalStyleColor
        DefaultButtonStyle.Error -> defaultButtonTheme.errorStyleColor
        is DefaultButtonStyle.Custom -> defaultButtonStyle.colors
    }
}

@Composable
fun DefaultButtonPreview() {
    BgTheme {
        // Both loading buttons share this state, so tapping either shows loading on both for two
        // seconds, during which both are disabled.
        val loadingState = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        Column(
            modifier = Modifier
                .background(BgTheme.colors.background)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            DefaultButton("Small Normal Button", enabled = false, size = DefaultButtonSize.Small)
            DefaultButton("Small Error Button", style = DefaultButtonStyle.Error, size = DefaultButtonSize.Small)

            DefaultButton("Regular Normal Button", size = DefaultButtonSize.Regular)
            DefaultButton("Regular Error Button", style = DefaultButtonStyle.Error)

            DefaultButton("Large Normal Button", enabled = false, size = DefaultButtonSize.Large)
            DefaultButton("Large Error Button", style = DefaultButtonStyle.Error, size = DefaultButtonSize.Large)

            DefaultButton(
                "Simulate Regular Loading Normal Button",
                isLoading = loadingState.value,
                style = DefaultButtonStyle.Normal,
                size = DefaultButtonSize.Regular,
            ) {
                scope.launch {
                    loadingState.value = true
                    delay(2.seconds)
                    loadingState.value = false
                }
            }
            DefaultButton(
                "Simulate Large Loading Error Button",
                isLoading = loadingState.value,
                style = DefaultButtonStyle.Error,
                size = DefaultButtonSize.Large,
            ) {
                scope.launch {
                    loadingState.value = true
                    delay(2.seconds)
                    loadingState.value = false
                }
            }

            // Custom colors skip the theme, so this button looks the same in light and dark.
            DefaultButton(
                "Custom Button", style = DefaultButtonStyle.Custom(
                    DefaultButtonColors(
                        textColor = BgColorPalette.Grey.white,
                        rippleColor = BgColorPalette.Pink.apricot,
                        backgroundColor = BgColorPalette.Pink.apricot
                    )
                ), size = DefaultButtonSize.Small
            )


        }
    }
}
