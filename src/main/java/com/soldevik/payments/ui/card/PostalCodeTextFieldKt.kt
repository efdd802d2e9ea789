/*
 * Shows a single-line postal code input whose text the caller owns; typed edits and autofilled
 * postal codes both reach the same onValueChange callback, and nothing here filters or validates
 * them.
 */
package com.soldevik.payments.ui.card

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType

import com.soldevik.compose.extensions.autofill
import com.soldevik.designsystem.compose.text.BgTextField
import com.soldevik.strings.R

@Composable
internal fun PostalCodeTextField(
    value: String,
    onValueChange: (value: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // KeyboardType.Text keeps letters available, which a Number keyboard would not.
    BgTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.autofill(
            autofillTypes = listOf(AutofillType.PostalCode),
            onFill = { onValueChange(it) }
        ),
        label = stringResource(R.string.payments_add_card_screen_postal_code),
        placeHolder = stringResource(R.string.payments_add_card_screen_postal_code_hint),
        singleLine = true,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Text
        )
    )
}
