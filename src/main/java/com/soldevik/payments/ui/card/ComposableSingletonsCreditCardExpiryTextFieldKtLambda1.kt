/*
 * Supplies the body of the shared expiry lambda: a full-width BgText with the expiry hint string,
 * in the theme's body1 style and tertiary text colour. It reads only a string resource and the
 * theme and captures no outside values, so one instance serves every use.
 */
package com.soldevik.payments.ui.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.strings.R.string as TStrings

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
internal object ComposableSingletonsCreditCardExpiryTextFieldKtLambda1 {
    val content: @Composable () -> Unit = {
        BgText(
            text = stringResource(TStrings.payments_add_card_screen_expiry_hint),
            style = BgTheme.typography.body1,
            modifier = Modifier.fillMaxWidth(),
            color = BgTheme.bgTextColors.textTertiary,
        )
    }
}
