/*
 * Renders a card-number input that keeps only digits, caps them at 16, checks them with the Luhn
 * checksum and shows them in space-separated groups of four. Each edit goes through the field's
 * change handler, which cleans the text, validates it, derives a brand and reports all three to
 * the caller. The field shows the value parameter, so the caller must pass the new text and brand
 * back in. The error state combines the stored check result with focus, so an invalid number is
 * flagged only while the field is unfocused. Display formatting and cursor positions come from a
 * paired visual transformation and offset mapping that must agree on where the spaces go.
 */
package com.soldevik.payments.ui.card

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.soldevik.compose.extensions.autofill
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.icon.Illustration
import com.soldevik.designsystem.compose.icon.IllustrationSize
import com.soldevik.designsystem.compose.text.BgTextFieldBase
import com.soldevik.designsystem.compose.text.BgTextFieldSize
import com.soldevik.designsystem.compose.text.TextFieldIconPosition
import com.soldevik.designsystem.compose.text.TextFieldIconWithAction
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.enums.paymentproviders.CreditCardBrand
import com.soldevik.strings.R

@Composable
fun CreditCardTextField(
    value: String,
    creditCardBrand: CreditCardBrand,
    onValueChange: (String, Boolean, CreditCardBrand) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Holds the Luhn result of the starting value and then of the latest edit, true when the digits
    // pass. It is also the Boolean passed to onValueChange.
    var showErrorText by remember { mutableStateOf(validateCreditCard(value)) }
    // Shared with the text field so that the focus state below follows that field.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // Keyed on value so it is rebuilt for each new text; derivedStateOf also tracks focus and the
    // check result, so focusing the field hides the error without an edit.
    val showError = remember(value) {
        derivedStateOf {
            value.isNotEmpty() && !showErrorText && !focused
        }
    }
    val textFieldValue = value
    val keyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.NumberPassword,
        imeAction = ImeAction.Next,
    )
    val modifierWithAutofill = modifier.autofill(autofillTypes = listOf(AutofillType.CreditCardNumber)) {
    }
    // The change handler strips the raw text, so "4111 1111" becomes "41111111", keeps at most 16
    // digits, and stores the validity flag before the callback so showError recomputes with it.
    BgTextFieldBase(
        value = textFieldValue,
        onValueChange = {
            val newText = it.dropNonDigits().take(16)
            showErrorText = validateCreditCard(newText)
            val brand = newText.cardBrand()
            onValueChange(newText, showErrorText, brand.value)
        },
        modifier = modifierWithAutofill,
        size = BgTextFieldSize.Unspecified,
        placeholder = stringResource(R.string.payments_add_card_screen_card_number),
        leadingContent = {
            val cardBrandData = creditCardBrand.brandData()
            when (cardBrandData) {
                // The leading icon follows the creditCardBrand parameter, not the brand derived
                // during editing, so it changes only after the caller passes the new brand back.
                CardBrand.Visa,
                CardBrand.MasterCard,
                CardBrand.AmericanExpress,
                CardBrand.Discover,
                CardBrand.DinersClub,
                CardBrand.JCB,
                    -> {
                    Illustration(
                        illustration = DrawableResource.Illustration(cardBrandData.icon.resId),
                        size = IllustrationSize.Custom(24.dp),
                    )
                }
                CardBrand.Unknown -> {
                    BgIcon(
                        icon = cardBrandData.icon,
                        size = BgIconSize.Medium,
                        colors = BgTheme.bgIconColors.iconPrimary,
                    )
                }
            }
        },
        trailingContent = {
            if (value.isNotEmpty()) {
                // Clearing reports empty text with false and UNDEFINED directly instead of running
                // the check, which would return true for an empty string.
                TextFieldIconWithAction(
                    onClick = { onValueChange("", false, CreditCardBrand.UNDEFINED) },
                    icon = Icons.removeCircle,
                    enabled = true,
                    iconPosition = TextFieldIconPosition.END,
                )
            }
        },
        supportingText = {
            Text(
                text = stringResource(R.string.payments_add_card_screen_card_number_invalid_error),
            )
        },
        isError = showError.value,
        visualTransformation = creditCardVisualTransformation,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        interactionSource = interactionSource,
    )
}

private val nonDigitCharacters = Regex("[^\\d]")

/**
 * Removes every character the regex matches, leaving the digits in their original order.
 */
fun String.dropNonDigits() = this.replace(regex = nonDigitCharacters, replacement = "")

private fun validateCreditCard(number: String): Boolean {
    //  Doubled every second digit moving right to left; add their digits together
    // Sum unchanged digits
    var sum = 0
    var alternate = false
    // Walks from the last digit and doubles every second digit. For example, with "18" the 8 is
    // added as is and the 1 is doubled to 2, so the sum is 10 and the number is valid.
    for (i in number.length - 1 downTo 0) {
        var n = number[i] - '0'
        // Non-digit characters are skipped
        if (n in 0..9) {
            if (alternate) {
                n *= 2
                // For doubled values 10 to 18, n % 10 + 1 equals the sum of the two digits, so 14
                // becomes 5.
                if (n > 9) n = n % 10 + 1
            }
            sum += n
            alternate = !alternate
        }
    }
    //  Valid if the result divides into 10 evenly.
    return (sum % 10 == 0)
}

// Groups the first 16 digits in blocks of four separated by spaces
private val creditCardVisualTransformation = VisualTransformation {
    // The range 0..15 is inclusive, so the substring keeps 16 characters.
    val trimmed = if (it.text.length >= 16) it.text.substring(0..15) else it.text
    var out = ""
    for (i in trimmed.indices) {
        out += trimmed[i]
        // Adds a space after the 4th, 8th and 12th characters: "12345" gives "1234 5", and exactly
        // four digits give "1234 " with a trailing space.
        if (i % 4 == 3 && i != 15) out += " "
    }
    TransformedText(AnnotatedString(out), creditCardOffsetMapping)
}

/**
 * Both directions assume the fixed layout, with spaces at transformed positions 4, 9 and 14.
 */
private val creditCardOffsetMapping = object : OffsetMapping {
    // Original offset 5 comes after one space, so it maps to 6. Offsets past 16 clamp to 19, the
    // end of a full formatted number.
    override fun originalToTransformed(offset: Int): Int {
        if (offset <= 3) return offset
        if (offset <= 7) return offset + 1
        if (offset <= 11) return offset + 2
        if (offset <= 16) return offset + 3
        return 19
    }
    // Transformed offset 10 comes after two spaces, so it maps to original 8. Anything past 19
    // clamps to 16.
    override fun transformedToOriginal(offset: Int): Int {
        if (offset <= 4) return offset
        if (offset <= 9) return offset - 1
        if (offset <= 14) return offset - 2
        if (offset <= 19) return offset - 3
        return 16
    }
}
