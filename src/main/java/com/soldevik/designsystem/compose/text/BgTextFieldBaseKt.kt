/*
 * Renders the design system's text field by wrapping Material 3's OutlinedTextField in a
 * MaterialTheme whose typography and selection colors come from BgTheme. BgTextFieldBase resolves
 * parameters passed under two names, turns string label, placeholder and assistive text into
 * composable slots, and hands them to the field together with textFieldColors. Label and Helper
 * color their text through labelColor and helperColor, which read focus from the same interaction
 * source the field reports into. The icon composables tint by position and enabled state, and the
 * clickable one nests the plain icon inside BgIconButton.
 */
package com.soldevik.designsystem.compose.text

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.button.BgIconButton
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * Each alias parameter defaults to its first name, so a caller can set either one, and the alias
 * wins when both are set. Explicit slot content takes precedence over strings: explanatoryContent
 * over placeholder, and supportingText over assistiveText.
 */
@Composable
fun BgTextFieldBase(
    value: String? = null,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    size: BgTextFieldSize = BgTextFieldSize.Unspecified,
    enabled: Boolean = true,
    label: String? = null,
    placeholder: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    messageBelow: (@Composable () -> Unit)? = null,
    showPlaceholder: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    isError: Boolean = false,
    assistiveText: String? = null,
    explanatoryContent: (@Composable () -> Unit)? = null,
    // The same values under the other names callers give them; pass one of each. showHint, like
    // showPlaceholder, hides the placeholder when false.
    text: String? = value,
    error: Boolean = isError,
    showHint: Boolean = showPlaceholder,
    leadingContent: (@Composable () -> Unit)? = leadingIcon,
    trailingContent: (@Composable () -> Unit)? = trailingIcon,
    supportingText: (@Composable () -> Unit)? = messageBelow,
    options: KeyboardOptions = keyboardOptions,
    actions: KeyboardActions = keyboardActions,
) {
    // Throws IllegalArgumentException when neither value nor text is given, since both default to
    // null.
    val value = requireNotNull(text)
    val height = size
    val isError = error
    val leadingIcon = leadingContent
    val trailingIcon = trailingContent
    val keyboardOptions = options
    val keyboardActions = actions
    // The placeholder string becomes a slot only when showPlaceholder and showHint are both true.
    // For example, placeholder "Name" with showHint false gives no placeholder, while an explicit
    // explanatoryContent is shown whatever the flags say. LocalTextStyle is read when the slot
    // composes, so the text takes the style in effect at that point.
    val explanatoryContent: (@Composable () -> Unit)? = explanatoryContent
        ?: placeholder?.takeIf { showPlaceholder && showHint }?.let { text ->
            @Composable { BgText(text = text, style = LocalTextStyle.current) }
        }
    // Wrap label and assistive text into composable lambdas. A null or blank label passes no label
    // slot, since the field hides its placeholder behind any label slot while unfocused.
    val labelContent: (@Composable () -> Unit)? = label?.takeIf { it.isNotBlank() }?.let {
        // The label shares the field's interaction source, so its color follows the field's focus.
        @Composable {
            Label(text = it, enabled = enabled, isError = isError, interactionSource = interactionSource)
        }
    }

    // A supplied supportingText replaces assistiveText outright. A blank assistiveText still
    // yields a slot, which Helper then renders empty.
    val assistiveTextContent: (@Composable () -> Unit)? = supportingText ?:
        assistiveText?.let {
            @Composable {
                Helper(text = it, enabled = enabled, isError = isError, interactionSource = interactionSource)
            }
        }

    // Add custom text typography to the system text field
    val customTypography = Typography(
        bodyLarge = BgTheme.typography.body1,
        titleSmall = BgTheme.typography.body1,
        bodySmall = BgTheme.typography.caption1,
    )

    // These selection colors are provided through LocalTextSelectionColors and are also passed
    // inside textFieldColors.
    val customTextSelectionColors = TextSelectionColors(
        handleColor = BgTheme.bgTextFieldThemeColors.textSelectionHandleColor,
        backgroundColor = BgTheme.bgTextFieldThemeColors.textSelectionColor,
    )

    // The typography override only reaches styles the field reads from MaterialTheme, such as its
    // label, placeholder and supporting text. The entered text uses the explicit textStyle
    // instead.
    MaterialTheme(typography = customTypography) {
        CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
            // A Specified size pins both min and max height to its dp value, so a size of 56 dp
            // gives heightIn(56.dp, 56.dp). Unspecified adds no constraint. fillMaxWidth is
            // chained after the caller's modifier, so the field always takes the full available
            // width.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier
                    .then(
                        when (height) {
                            is BgTextFieldSize.Specified -> Modifier.heightIn(
                                min = height.dp,
                                max = height.dp,
                            )
                            BgTextFieldSize.Unspecified -> Modifier
                        },
                    )
                    .fillMaxWidth(),
                enabled = enabled,
                textStyle = BgTheme.typography.body1,
                label = labelContent,
                placeholder = explanatoryContent, // explanatory content is shown as placeholder
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                supportingText = assistiveTextContent,
                isError = isError,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                interactionSource = interactionSource,
                colors = textFieldColors(),
            )
        }
    }
}

/**
 * Shows the label in the current text style, in a color set by the enabled, error and focus state.
 * When the text is null or blank, nothing is composed.
 */
@Composable
private fun Label(
    text: String?,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
) {
    // BgTextFieldBase passes no label slot for a null or blank label; one that reaches here anyway
    // renders nothing.
    if (!text.isNullOrBlank()) {
        val color by labelColor(
            enabled = enabled,
            isError = isError,
            interactionSource = interactionSource,
        )
        BgText(
            text = text,
            style = LocalTextStyle.current,
            color = color,
        )
    }
}

/**
 * Mirrors Label for the supporting text, but takes a non-null string and colors it with
 * helperColor.
 */
@Composable
private fun Helper(
    text: String,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
) {
    if (text.isNotBlank()) {
        val color by helperColor(
            enabled = enabled,
            isError = isError,
            interactionSource = interactionSource,
        )
        BgText(
            text = text,
            style = LocalTextStyle.current,
            color = color,
        )
    }
}

/**
 * Draws a non-clickable icon, 18 dp unless a size is given, tinted according to its position and
 * enabled state.
 */
@Composable
fun TextFieldIconWithNoAction(
    icon: DrawableResource.BgIcon,
    modifier: Modifier = Modifier,
    size: BgIconSize = BgIconSize.Custom(18.dp),
    enabled: Boolean = true,
    position: TextFieldIconPosition? = null,
    // The same position under the name some callers give it; pass one.
    positionPamLoc: TextFieldIconPosition? = position,
) {
    // Throws IllegalArgumentException when neither position nor positionPamLoc is supplied.
    val position = requireNotNull(positionPamLoc)
    // Both color functions yield iconPrimary, dimmed to 40% alpha when disabled.
    val tint by when (position) {
        TextFieldIconPosition.START -> leadingIconColor(enabled = enabled)
        TextFieldIconPosition.END -> trailingIconColor(enabled = enabled)
    }

    BgIcon(
        modifier = modifier,
        icon = icon,
        size = size,
        tint = tint,
    )
}

/**
 * Makes the icon clickable by placing it inside BgIconButton. The modifier goes to the button,
 * while the inner icon keeps its default size and modifier.
 */
@Composable
fun TextFieldIconWithAction(
    onClick: () -> Unit,
    icon: DrawableResource.BgIcon? = null,
    enabled: Boolean = true,
    position: TextFieldIconPosition? = null,
    modifier: Modifier = Modifier,
    // The same icon and position under the names some callers give them; pass one of each.
    value: DrawableResource.BgIcon? = icon,
    positionPamLoc: TextFieldIconPosition? = position,
    iconPosition: TextFieldIconPosition? = positionPamLoc,
) {
    // value defaults to icon, and iconPosition to positionPamLoc, which in turn defaults to
    // position, so any one name suffices. With none given, these calls throw
    // IllegalArgumentException.
    val icon = requireNotNull(value)
    val position = requireNotNull(iconPosition)
    BgIconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    ) {
        // enabled goes to both the button and the icon, so a disabled button also shows a dimmed
        // icon.
        TextFieldIconWithNoAction(
            icon = icon,
            enabled = enabled,
            position = position,
        )
    }
}

/**
 * The container stays surfacePrimary in every state, and disabled text and indicators use 40%
 * alpha. In the error state the cursor and indicator switch to the warning border color, while the
 * text stays textPrimary.
 */
@Composable
fun textFieldColors(): TextFieldColors {
    return TextFieldDefaults.colors(
        focusedTextColor = BgTheme.bgTextColors.textPrimary,
        unfocusedTextColor = BgTheme.bgTextColors.textPrimary,
        disabledTextColor = BgTheme.bgTextColors.textPrimary.copy(alpha = 0.4f),
        errorTextColor = BgTheme.bgTextColors.textPrimary,
        focusedContainerColor = BgTheme.bgSurfaceColors.surfacePrimary,
        unfocusedContainerColor = BgTheme.bgSurfaceColors.surfacePrimary,
        disabledContainerColor = BgTheme.bgSurfaceColors.surfacePrimary,
        errorContainerColor = BgTheme.bgSurfaceColors.surfacePrimary,
        cursorColor = BgTheme.bgBorderColors.borderBrand,
        errorCursorColor = BgTheme.bgBorderColors.borderHighlightWarning,
        selectionColors = TextSelectionColors(
            handleColor = BgTheme.bgTextFieldThemeColors.textSelectionHandleColor,
            backgroundColor = BgTheme.bgTextFieldThemeColors.textSelectionColor,
        ),
        focusedIndicatorColor = BgTheme.bgBorderColors.borderBrand,
        unfocusedIndicatorColor = BgTheme.bgBorderColors.borderPrimary,
        disabledIndicatorColor = BgTheme.bgBorderColors.borderPrimary.copy(alpha = 0.4f),
        errorIndicatorColor = BgTheme.bgBorderColors.borderHighlightWarning,
    )
}

/**
 * Checks disabled, then error, then focused. For example, a focused, enabled field in error gets
 * textHighlightWarning, because the error check comes before focus.
 */
@Composable
private fun labelColor(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
): State<Color> {
    // Collecting focus from the interaction source recomposes this call whenever the field gains
    // or loses focus.
    val isFocused by interactionSource.collectIsFocusedAsState()
    val targetValue = when {
        !enabled -> BgTheme.bgTextColors.textPrimary.copy(alpha = 0.4f)
        isError -> BgTheme.bgTextColors.textHighlightWarning
        isFocused -> BgTheme.bgTextColors.textBrand
        else -> BgTheme.bgTextColors.textPrimary
    }
    // rememberUpdatedState keeps one State object across recompositions and sets its value to the
    // latest target, so callers reading it through by see the new color.
    return rememberUpdatedState(targetValue)
}

@Composable
private fun helperColor(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
): State<Color> {
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Same order as labelColor, but focused and unfocused both give textPrimary, so only the
    // disabled and error states change the helper color.
    val targetValue = when {
        !enabled -> BgTheme.bgTextColors.textPrimary.copy(alpha = 0.4f)
        isError -> BgTheme.bgTextColors.textHighlightWarning
        isFocused -> BgTheme.bgTextColors.textPrimary
        else -> BgTheme.bgTextColors.textPrimary
    }
    return rememberUpdatedState(targetValue)
}

/**
 * Leading icon tint is iconPrimary, at 40% alpha when disabled.
 */
@Composable
private fun leadingIconColor(
    enabled: Boolean,
): State<Color> {
    val targetValue = when {
        !enabled -> BgTheme.bgIconColors.iconPrimary.copy(alpha = 0.4f)
        else -> BgTheme.bgIconColors.iconPrimary
    }
    return rememberUpdatedState(targetValue)
}

/**
 * Trailing icon tint is computed the same way as the leading one.
 */
@Composable
private fun trailingIconColor(
    enabled: Boolean,
): State<Color> {
    val targetValue = when {
        !enabled -> BgTheme.bgIconColors.iconPrimary.copy(alpha = 0.4f)
        else -> BgTheme.bgIconColors.iconPrimary
    }
    return rememberUpdatedState(targetValue)
}
