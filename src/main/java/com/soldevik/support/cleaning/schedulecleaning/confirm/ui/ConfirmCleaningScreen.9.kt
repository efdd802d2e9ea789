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
import com.soldevik.designsystem.compose.button.GhostButton
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.strings.R

// Add-payment-method section: the title, a row with the add button, and the card brands.
@Composable
private fun AddPaymentMethod(
    modifier: Modifier = Modifier,
    onAddPaymentCardClick: () -> Unit,
    showFirstBrand: Boolean,
    showSecondBrand: Boolean,
) {
    // The 24dp gap separates the title from the button-and-brands block; the tag lets UI tests
    // find the section.
    Column(
        modifier = modifier.testTag("confirm_cleaning_add_payment_method_tag"),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        PayWithTitle()
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight of 1f makes the label take all width the button leaves, so the button
                // sits at the row's end and a long label wraps instead of pushing the button out.
                BgText(
                    text = stringResource(R.string.cleaning_preview_screen_payment_section_add_payment_method),
                    style = BgTheme.typography.body1,
                    modifier = Modifier.weight(1f),
                )
                GhostButton(
                    text = stringResource(R.string.cleaning_preview_screen_payment_section_add_button),
                    onClick = onAddPaymentCardClick,
                    modifier = Modifier.testTag("confirm_cleaning_add_payment_method_button_tag"),
                )
            }
            // Both brand flags pass through unchanged, and the brands sit 8dp below the row.
            CardBrands(showFirstBrand, showSecondBrand)
        }
    }
}
