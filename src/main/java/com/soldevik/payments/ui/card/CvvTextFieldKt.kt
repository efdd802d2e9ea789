/*
 * Renders a card security code input whose text the caller owns; each edit is reduced with
 * dropNonDigits and cut to four characters, then reported together with a validity flag. The
 * composable itself keeps only that flag and a focus source handed to the field, and it combines
 * value, validity and focus into the error state. Autofill is declared for the security code, but
 * the empty onFill handler discards filled values.
 */
package com.soldevik.payments.ui.card

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.soldevik.compose.extensions.autofill
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.text.BgTextFieldBase
import com.soldevik.designsystem.compose.text.TextFieldIconPosition
import com.soldevik.designsystem.compose.text.TextFieldIconWithAction
import com.soldevik.strings.R

@Composable
internal fun CvvTextField(
    value: String,
    onValueChange: (value: String, isValid: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Validity is kept here rather than derived from value: it starts from the current value and
    // afterwards changes only when the user edits this field.
    val isValid = remember {
        // This check also requires all characters to be digits, unlike the edit path, so "12a"
        // starts invalid.
        mutableStateOf(value.length in 3..4 && value.all { it.isDigit() })
    }

    val interactionSource = remember {
        MutableInteractionSource()
    }

    val isFocused by interactionSource.collectIsFocusedAsState()

    // The error is only shown once the user has left a non-empty, invalid field.
    val showCVVError = remember(value) {
        // The remember is keyed on value because value is a plain parameter that derivedStateOf
        // cannot observe, while isValid and isFocused are state reads that it tracks.
        derivedStateOf {
            value.isNotBlank() && !isValid.value && !isFocused
        }
    }

    // The edit handler keeps at most four characters of the dropNonDigits result, so a
    // five-character result is reported as its first four and counts as valid, while a
    // two-character result is reported as invalid.
    BgTextFieldBase(
        value = value,
        onValueChange = {
            val cvvNumber = it.dropNonDigits().take(4)
            // A CVV has 3 or 4 digits.
            isValid.value = cvvNumber.length in 3..4
            onValueChange(cvvNumber, isValid.value)
        },
        modifier = modifier.autofill(
            autofillTypes = listOf(AutofillType.CreditCardSecurityCode),
            onFill = {}
        ),
        label = stringResource(R.string.payments_add_card_screen_cvv),
        trailingIcon = {
            if (value.isNotEmpty()) {
                // Clearing reports an empty value with isValid false straight to the caller
                // without touching the local isValid state; the error still hides because an empty
                // value fails isNotBlank.
                TextFieldIconWithAction(
                    onClick = { onValueChange("", false) },
                    icon = Icons.removeCircle,
                    enabled = true,
                    iconPosition = TextFieldIconPosition.END,
                )
            }
        },
        leadingIcon = {},
        isError = showCVVError.value,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
        ),
        singleLine = true,
        interactionSource = interactionSource
    )
}
