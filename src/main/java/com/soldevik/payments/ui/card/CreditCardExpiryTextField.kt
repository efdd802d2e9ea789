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
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import com.soldevik.compose.extensions.autofill
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.text.BgTextFieldBase
import com.soldevik.designsystem.compose.text.TextFieldIconPosition
import com.soldevik.designsystem.compose.text.TextFieldIconWithAction
import com.soldevik.strings.R

/**
 * Displays a TextField for inputting the credit card expiration date.
 *
 * This TextField includes validation for the inputted expiration date and provides
 * a visual transformation to format the input as "MM / YY".
 *
 * @param value The current value of the text field, in the format "MMYY" without separators.
 * @param minMonth The minimum allowed month (1-12) for a valid expiration date in the current year.
 * @param minYear The minimum allowed year (e.g., 2024) for a valid expiration date.
 * @param onValueChange Callback that is triggered when the value in the text field changes.
 * It provides the new text and a validation status (true if valid, false otherwise).
 * @param modifier Optional [Modifier] for this [CreditCardExpiryTextField] layout.
 */
@Composable
fun CreditCardExpiryTextField(
    value: String,
    minMonth: Int,
    minYear: Int,
    onValueChange: (value: String, isValid: Boolean) -> Unit,
    modifier: Modifier = Modifier
) {

    // Starts from the current value, so a valid date shown again after recreation is not flagged.
    val isExpiryValid = remember { mutableStateOf(validateCreditCardExpiry(minMonth, minYear % 100, value)) }
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // The error stays hidden while focused, so a half-typed date is not flagged until the field
    // loses focus.
    val showError by remember(value) {
        derivedStateOf { value.isBlank().not() && isExpiryValid.value.not() && isFocused.not() }
    }

    val label = stringResource(R.string.payments_add_card_screen_expiry)

    BgTextFieldBase(
        text = value,
        onValueChange = remember(minMonth, minYear, onValueChange) {
            { newText ->
                val newValue = newText.dropNonDigits().take(4)
                // minYear is reduced to its last two digits to compare with YY, e.g. 2024 becomes
                // 24.
                isExpiryValid.value = validateCreditCardExpiry(minMonth, minYear % 100, newValue)
                // The caller always receives digits only, at most four of them, with validity
                // computed from that same trimmed value.
                onValueChange(newValue, isExpiryValid.value)
            }
        },
        modifier = modifier.autofill(
            listOf(AutofillType.CreditCardExpirationDate)
        ) { },
        label = label,
        explanatoryContent = {
            Text(text = "MM / YY")
        },
        error = showError,
        singleLine = true,
        interactionSource = interactionSource,
        visualTransformation = expiryVisualTransformation,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        ),
        trailingIcon = {
            if (value.isNotEmpty())
                TextFieldIconWithAction(
                    onClick = remember(onValueChange) { { onValueChange("", false) } },
                    icon = Icons.removeCircle,
                    enabled = true,
                    position = TextFieldIconPosition.END
                )
        }
    )
}

/**
 * Checks that [text] is a four digit "MMYY" date that is not earlier than
 * [minMonth] of the year whose last two digits are [minYearLastDigits].
 */
fun validateCreditCardExpiry(
    minMonth: Int,
    minYearLastDigits: Int,
    text: String
): Boolean {

    if (text.length != 4) return false
    // substring takes an inclusive range, so 0..1 is the two month digits.
    val month = text.substring(0..1).toIntOrNull() ?: return false
    val year = text.substring(2..3).toIntOrNull() ?: return false

    // With minMonth 5 and year digits 24: "0424" fails, "0524" passes, "0125" passes, "1324"
    // fails.
    return if (year > minYearLastDigits)
        (month in 1..12)
    else
        (year == minYearLastDigits && month in minMonth..12)
}

// Inserts " / " after the month digits of at most four input digits.
private val expiryVisualTransformation = VisualTransformation { text ->
    val first = if (text.text.length >= 4) text.text.substring(0..3) else text.text
    val result = buildString {
        first.forEachIndexed { index, c ->
            append(c)
            // The separator follows the second digit even when nothing comes after it, so "12"
            // shows as "12 / ".
            if (index == 1) append(" / ")
        }
    }
    TransformedText(AnnotatedString(result), expiryOffsetMapping)
}

// Accounts for the three separator characters added after the month.
private val expiryOffsetMapping = object : OffsetMapping {
    // Cursor positions before the separator stay put; from offset 2 on they shift past " / ", so
    // "12" (length 2) maps offset 2 to 5, the end of "12 / ". The cap of 7 matches the longest
    // output, "MM / YY".
    override fun originalToTransformed(offset: Int) = when {
        offset <= 1   -> offset
        offset <= 2   -> offset + 3
        else          -> offset.plus(3).coerceAtMost(7)
    }

    // Offsets past the separator shift back by three, so transformed offset 5 maps to 2. The cap
    // of 4 matches the most digits the field keeps.
    override fun transformedToOriginal(offset: Int) = when {
        offset <= 2   -> offset
        offset <= 5   -> 2
        else          -> offset.minus(3).coerceAtMost(4)
    }
}
