/*
 * Renders the Google Pay branded pay button with a fixed card-payment configuration and passes
 * taps to the caller's onClick, which does nothing by default; a preview shows it with default
 * arguments inside the app theme.
 */
package com.soldevik.payments.providers.googlepay.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.pay.button.ButtonTheme
import com.google.pay.button.ButtonType
import com.google.pay.button.PayButton
import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
fun GooglePayButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The theme is the opposite of the system setting, so a dark system theme gets the light
    // button.
    PayButton(
        onClick = onClick,
        allowedPaymentMethods =
            """
            [
              {
                "type": "CARD",
                "parameters": {
                  "allowedAuthMethods": ["PAN_ONLY", "CRYPTOGRAM_3DS"],
                  "allowedCardNetworks": ["AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA"]
                }
              }
            ]
            """.trimIndent(),
        modifier = modifier,
        theme = if (isSystemInDarkTheme()) ButtonTheme.Light else ButtonTheme.Dark,
        type = ButtonType.Pay,
    )
}

@Composable
fun GooglePayButtonPreview() {
    BgTheme {
        GooglePayButton()
    }
}
