/*
 * Lays out a card-entry form as a stateless composable that keeps no state of its own. It reads
 * every displayed value from one CreditCardInputState and reports each edit through a per-field
 * callback, so the caller must produce the next state. The card number spans the full width,
 * expiry and CVV share a row, and the postal code field animates in or out with showPostalCode.
 * The preview shows the expected loop: each callback copies the held state with the new value and
 * validity flag, and the form then recomposes.
 */
package com.soldevik.payments.ui.card

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.enums.paymentproviders.CreditCardBrand

/**
 * UI tests find each field by these fixed strings, so changing a value breaks any test that looks
 * up the old one.
 */
const val CARD_INPUT_CARD_NUMBER_TAG = "card_input_card_number_tag"
const val CARD_INPUT_CARD_EXPIRY_TAG = "card_input_card_expiry_tag"
const val CARD_INPUT_CARD_CVV_TAG = "card_input_card_cvv_tag"
const val CARD_INPUT_POSTAL_CODE_TAG = "card_input_postal_code_tag"

/**
 * Nothing is remembered here, so a caller whose callback does not write the new value back into
 * the state it passes in leaves the field showing its old text.
 */
@Composable
@Suppress("LongMethod")
fun CreditCardInput(
    creditCardInputState: CreditCardInputState,
    onCreditCardChange: (String, Boolean, CreditCardBrand) -> Unit,
    onExpiryChange: (String, Boolean) -> Unit,
    onCvvChange: (String, Boolean) -> Unit,
    onPostalCodeChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The brand icon follows the state rather than the typed digits, so it only changes if the
        // caller stores the brand handed to onCreditCardChange.
        CreditCardTextField(
            value = creditCardInputState.creditCard,
            creditCardBrand = creditCardInputState.creditCardBrand,
            modifier = Modifier
                .testTag(CARD_INPUT_CARD_NUMBER_TAG)
                .fillMaxWidth(),
            onValueChange = onCreditCardChange
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // minMonth and minYear are passed through as they are; CreditCardInputState's init has
            // already rejected out-of-range values before this composable can run.
            CreditCardExpiryTextField(
                value = creditCardInputState.expiry,
                minMonth = creditCardInputState.minMonth,
                minYear = creditCardInputState.minYear,
                modifier = Modifier
                    .testTag(CARD_INPUT_CARD_EXPIRY_TAG)
                    .weight(1f),
                onValueChange = onExpiryChange
            )
            CvvTextField(
                value = creditCardInputState.cvv,
                modifier = Modifier
                    .testTag(CARD_INPUT_CARD_CVV_TAG)
                    .weight(1f),
                onValueChange = onCvvChange
            )
        }
        // Hiding the field does not clear postalCode in the state, so any text typed earlier
        // reappears when showPostalCode becomes true again.
        AnimatedVisibility(visible = creditCardInputState.showPostalCode) {
            PostalCodeTextField(
                value = creditCardInputState.postalCode,
                modifier = Modifier
                    .testTag(CARD_INPUT_POSTAL_CODE_TAG)
                    .fillMaxWidth(),
                onValueChange = onPostalCodeChange
            )
        }
    }
}

@Composable
private fun CreditCardInputPreview() {
    BgTheme {
        Box(
            modifier = Modifier
                .padding(16.dp)
        ) {
            // remember keeps the state across recompositions, and each callback reassigns it with
            // a copy; that assignment is what triggers the redraw.
            var creditCardInputState by remember {
                mutableStateOf(
                    CreditCardInputState(
                        creditCard = "",
                        creditCardIsValid = false,
                        expiry = "",
                        expiryIsValid = false,
                        cvv = "",
                        cvvIsValid = false,
                        postalCode = "",
                        showPostalCode = true,
                        creditCardBrand = CreditCardBrand.UNDEFINED,
                        minMonth = 1,
                        minYear = 0
                    )
                )
            }
            // Each lambda changes only the fields its callback reports and leaves the others, such
            // as showPostalCode, as they were.
            CreditCardInput(
                creditCardInputState = creditCardInputState,
                onCreditCardChange = { value, validity, brand ->
                    creditCardInputState = creditCardInputState.copy(
                        creditCard = value,
                        creditCardIsValid = validity,
                        creditCardBrand = brand
                    )
                },
                onPostalCodeChange = { creditCardInputState = creditCardInputState.copy(postalCode = it) },
                onExpiryChange = { value, validity ->
                    creditCardInputState = creditCardInputState.copy(
                        expiry = value,
                        expiryIsValid = validity
                    )
                },
                onCvvChange = { value, validity ->
                    creditCardInputState = creditCardInputState.copy(
                        cvv = value,
                        cvvIsValid = validity
                    )
                },
            )

        }
    }
}
