package com.soldevik.designsystem.compose.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * A customized [TextField] for accepting user input.
 *
 * @param value The input value
 * @param onValueChange Called when the input value changes
 * @param modifier [Modifier] to apply on the text field
 * @param size Defines the input size. Default value: [BgTextFieldSize.Unspecified]
 * @param enabled Controls the enabled state of the [TextField]
 * @param label The text field label string
 * @param placeholder The text field placeholder
 * @param supportingText The text field supporting text below the field
 * @param leadingIcon An optional leading icon
 * @param showPlaceholder Flag to indicate if placeholder will be displayed before user type
 * @param singleLine Whether the text field is single line
 * @param keyboardOptions Software keyboard options that contain configuration such as
 * [KeyboardType] and [ImeAction]
 * @param keyboardActions The action performed when any of the [ImeAction] is triggered
 * @param maxLines The maximum number of lines that can be placed into the field
 * @param visualTransformation The visual transformation
 */
@Composable
fun BgTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    size: BgTextFieldSize = BgTextFieldSize.Unspecified,
    enabled: Boolean = true,
    label: String = "",
    placeholder: String? = null,
    supportingText: String? = null,
    leadingIcon: DrawableResource.BgIcon? = null,
    showPlaceholder: Boolean = false,
    singleLine: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    maxLines: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    // The same placeholder and supporting text under the names some callers give them; isError
    // shows the field in its error state.
    placeHolder: String? = placeholder,
    assistiveText: String? = supportingText,
    isError: Boolean = false,
) {
    val placeholder = placeHolder
    val supportingText = assistiveText
    // Passed to BgTextFieldBase below so that focus changes of the real field reach isFocused
    // here.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isPlaceholderVisible by remember(showPlaceholder) { derivedStateOf { showPlaceholder && !isFocused } }

    // Null when no leadingIcon is given, so no leading slot is passed on.
    val leadingIconContent: @Composable (() -> Unit)? = leadingIcon?.let {
        {
            TextFieldIconWithNoAction(
                icon = it,
                enabled = enabled,
                position = TextFieldIconPosition.START
            )
        }
    }

    // Always a slot, even with no text. IconClearText draws nothing when the value is empty or the
    // field is disabled.
    val trailingIconContent: @Composable (() -> Unit) = {
        IconClearText(value, onValueChange, enabled)
    }

    // Null when supportingText is null. An empty string still yields a slot with empty text.
    val messageBelowContent: @Composable (() -> Unit)? = supportingText?.let { message ->
        {
            BgText(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                style = BgTheme.typography.body1,
                color = BgTheme.bgTextColors.textTertiary
            )
        }
    }

    BgTextFieldBase(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        size = size,
        enabled = enabled,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIconContent,
        trailingIcon = trailingIconContent,
        messageBelow = messageBelowContent,
        showPlaceholder = isPlaceholderVisible,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interactionSource,
        isError = isError,
    )
}

/**
 * Trailing clear button that empties the field through onValueChange.
 */
@Composable
fun IconClearText(
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Also false when disabled, so a disabled field never offers the clear action even with text
    // in it.
    val isTextPresent = value.isNotEmpty() && enabled

    if (isTextPresent) {
        // Clearing only sends "" through onValueChange; the caller must update value for the field
        // to empty. Keyed on onValueChange so a new callback is not left holding the old one.
        val onClear = remember(onValueChange) { { onValueChange("") } }
        TextFieldIconWithAction(
            onClick = onClear,
            modifier = modifier,
            icon = Icons.removeCircle,
            enabled = enabled,
            position = TextFieldIconPosition.END
        )
    }
}
