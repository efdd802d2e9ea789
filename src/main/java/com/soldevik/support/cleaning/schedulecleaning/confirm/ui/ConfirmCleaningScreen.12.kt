package com.soldevik.support.cleaning.schedulecleaning.confirm.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.theme.BgTheme

@Preview
@Composable
fun ChangePaymentMethodPreview() {
    // Wrapped in BgTheme so the preview renders with the app's design-system theme rather than
    // Compose defaults.
    BgTheme {
        // The click callback is a no-op because previews only render layout.
        ChangePaymentMethod(
            text = "Pay with New Bank Card",
            icon = DrawableResource.Icons.CreditCard,
            onEditPaymentCardClick = {}
        )
    }
}

@Preview
@Composable
fun GooglePayPaymentMethodPreview() {
    BgTheme {
        GooglePayPaymentMethod(
            onEditPaymentCardClick = {}
        )
    }
}

@Preview
@Composable
fun IyizoPaymentMethodPreview() {
    BgTheme {
        // Plain TextResources supply sample text without needing string resources.
        IyzicoPaymentMethod(
            text = TextResource.plain("İyzico Test"),
            fee = TextResource.plain("+$100.00")
        )
    }
}
