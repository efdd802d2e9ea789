package com.soldevik.support.cleaning.schedulecleaning.confirm.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.button.UnderlineButton
import com.soldevik.designsystem.compose.button.UnderlineButtonStyle
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.IconWithBackground
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.icon.Illustration
import com.soldevik.designsystem.compose.icon.IllustrationSize
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.payments.providers.googlepay.ui.GooglePayMark

/**
 * Shows the payment method with an icon, a label and a change button. The given modifier applies
 * only to the outer column.
 */
@Composable
internal fun ChangePaymentMethod(
    text: String,
    icon: DrawableResource,
    onEditPaymentCardClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both payment-method composables use these same test tags, so a test that finds them matches
    // whichever variant is shown.
    Column(
        modifier = modifier.testTag(
            tag = "confirm_cleaning_change_payment_method_tag",
        ),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        PayWithTitle()
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Icons use BgIconSize.Big and illustrations a fixed 48 dp, so the slot size depends
            // on the variant. For an animated illustration the row starts with the text.
            when (icon) {
                // Animated illustrations are not shown here.
                is DrawableResource.AnimatedIllustration -> Unit
                is DrawableResource.BgIcon -> BgIcon(
                    icon = icon,
                    size = BgIconSize.Big,
                )
                // The bank icon is shown whatever icon with background is given.
                is DrawableResource.IconWithBackground -> IconWithBackground(
                    icon = Icons.WithBackground.Bank,
                    size = BgIconSize.Big,
                )
                is DrawableResource.Illustration -> Illustration(
                    illustration = icon,
                    size = IllustrationSize.Custom(48.dp),
                )
            }
            // weight(1f) gives the text all the width left over, so the change button stays at the
            // row's end and long text wraps instead of pushing the button out.
            BgText(
                text = text,
                textStyle = BgTheme.typography.body1,
                modifier = Modifier.weight(1f),
            )

            UnderlineButton(
                text = stringResource(id = com.soldevik.strings.R.string.cleaning_preview_screen_payment_section_change_button),
                modifier = Modifier.testTag(
                    tag = "confirm_cleaning_change_payment_method_button_tag",
                ),
                style = UnderlineButtonStyle.BOLD,
                onClick = onEditPaymentCardClick,
            )
        }
    }
}

/**
 * Same layout as ChangePaymentMethod, but with a fixed Google Pay mark and label instead of a
 * caller-supplied icon and text.
 */
@Composable
internal fun GooglePayPaymentMethod(
    modifier: Modifier = Modifier,
    onEditPaymentCardClick: () -> Unit,
) {
    Column(
        modifier = modifier.testTag(
            tag = "confirm_cleaning_change_payment_method_tag",
        ),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        PayWithTitle()
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            GooglePayMark()
            BgText(
                text = stringResource(id = com.soldevik.payments.R.string.payments_google_pay_label),
                textStyle = BgTheme.typography.body1,
                modifier = Modifier.weight(1f),
            )

            UnderlineButton(
                text = stringResource(id = com.soldevik.strings.R.string.cleaning_preview_screen_payment_section_change_button),
                modifier = Modifier.testTag(
                    tag = "confirm_cleaning_change_payment_method_button_tag",
                ),
                style = UnderlineButtonStyle.BOLD,
                onClick = onEditPaymentCardClick,
            )
        }
    }
}
