/*
 * Renders a password field on top of BgTextFieldBase, adding an end icon that toggles between
 * masked and plain text. Visibility is held in remembered state and mapped through derived state
 * to a VisualTransformation. The field and the toggle icon both read that one transformation, so
 * the icon always matches what is drawn. Focus comes from an interaction source shared with the
 * base field, and the hint is shown only while the field is unfocused.
 */
package com.soldevik.designsystem.compose.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons

@Composable
public fun BgTextFieldPassword(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    size: BgTextFieldSize = BgTextFieldSize.Unspecified,
    enabled: Boolean = true,
    label: String = "",
    placeholder: String = "",
    leadingIcon: DrawableResource.BgIcon? = null,
    isHintEnabled: Boolean = false,
    initiallyVisible: Boolean = false,
    options: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Keyed on isHintEnabled, so changing the flag rebuilds the derived state. Focus changes are
    // picked up through the State read inside it.
    val showHint = remember(isHintEnabled) {
        derivedStateOf { isHintEnabled && !isFocused }
    }
    // Seeded from initiallyVisible on first composition only, so later changes to that argument do
    // not reset what the user toggled.
    val isTextShown = remember { mutableStateOf(initiallyVisible) }
    // No key is needed because the only input is isTextShown, which derivedStateOf already tracks.
    val transformation = remember {
        derivedStateOf { defineTransformation(isTextShown.value) }
    }
    val leadingIconLambda: (@Composable () -> Unit)? = leadingIcon?.let {
        @Composable { TextFieldIconWithNoAction(it, positionPamLoc = TextFieldIconPosition.START, enabled = enabled) }
    }
    val trailingIconLambda = @Composable {
        // The click lambda is remembered so it keeps one identity across recompositions. Each
        // click flips isTextShown, which recomputes the transformation.
        IconTogglePasswordVisibility(
            onClick = remember { { isTextShown.value = !isTextShown.value } },
            transformation = transformation.value,
            enabled = enabled,
        )
    }
    BgTextFieldBase(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        size = size,
        enabled = enabled,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIconLambda,
        trailingIcon = trailingIconLambda,
        null,
        showHint = showHint.value,
        visualTransformation = transformation.value,
        options = options,
        actions = actions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interactionSource,
    )
}

/**
 * The visible case maps to None, and the hidden case creates a new PasswordVisualTransformation.
 */
private fun defineTransformation(isTextShown: Boolean): VisualTransformation = when (isTextShown) {
    true -> VisualTransformation.None
    false -> PasswordVisualTransformation()
}

@Composable
private fun IconTogglePasswordVisibility(
    onClick: () -> Unit,
    transformation: VisualTransformation,
    enabled: Boolean,
) {
    val value = transformation.toIcon()
    TextFieldIconWithAction(
        onClick = onClick,
        value = value,
        enabled = enabled,
        positionPamLoc = TextFieldIconPosition.END,
    )
}

/**
 * Only None counts as visible, so any other transformation gets eyeOff. For example, a hidden
 * field shows eyeOff, and one tap switches it to None and shows eye.
 */
private fun VisualTransformation.toIcon(): DrawableResource.BgIcon = when (this) {
    VisualTransformation.None -> Icons.eye
    else -> Icons.eyeOff
}
