/*
 * Lays out CreditCardInput above a toggle button in a padded, spaced column and keeps the whole
 * form state in one local CreditCardInputState. Every input callback replaces that state with a
 * copy carrying the new values. The button flips postal-code visibility, so the input is always
 * redrawn from this single object.
 */
package com.soldevik.payments.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.enums.paymentproviders.CreditCardBrand

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
internal object ComposableSingletonsCreditCardInputKtLambda1 {
    val content: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier =
                Modifier
                    .background(BgTheme.colors.background)
                    .padding(16.dp),
        ) {
            // remember keeps this state across recompositions of the column. It starts with empty
            // fields, all flags invalid and an UNDEFINED brand, and minMonth 2 and minYear 2008
            // reach the input as part of this state.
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
                        minMonth = 2,
                        minYear = 2008,
                        creditCardBrand = CreditCardBrand.UNDEFINED,
                    ),
                )
            }

            // Each callback copies from the state as it is at call time, so changing one field
            // keeps the rest. For example, typing a card number updates only the number, its
            // validity flag and its brand, leaving expiry and cvv as they were. Postal-code
            // changes arrive without a validity flag.
            CreditCardInput(
                creditCardInputState = creditCardInputState,
                onCreditCardChange = { creditCard, creditCardValid, creditCardBrand ->
                    creditCardInputState =
                        creditCardInputState.copy(
                            creditCard = creditCard,
                            creditCardIsValid = creditCardValid,
                            creditCardBrand = creditCardBrand,
                        )
                },
                onExpiryChange = { expiry, expiryValid ->
                    creditCardInputState =
                        creditCardInputState.copy(
                            expiry = expiry,
                            expiryIsValid = expiryValid,
                        )
                },
                onCvvChange = { cvv, cvvValid ->
                    creditCardInputState =
                        creditCardInputState.copy(
                            cvv = cvv,
                            cvvIsValid = cvvValid,
                        )
                },
                onPostalCodeChange = { postalCode ->
                    creditCardInputState =
                        creditCardInputState.copy(
                            postalCode = postalCode,
                        )
                },
            )

            // Only the showPostalCode flag changes here. The entered postalCode stays in the
            // state.
            DefaultButton(
                text = "Toggle postal code",
                onClick = {
                    creditCardInputState =
                        creditCardInputState.copy(
                            showPostalCode = !creditCardInputState.showPostalCode,
                        )
                },
                modifier = Modifier.align(Alignment.End),
            )
        }
    }
}
