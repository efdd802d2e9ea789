/*
 * Draws the payment section of the place screen as a vertical column: a heading, an optional
 * amount row, and a tappable payment timeline row. The amount row comes from the passed item's
 * amountItem, and taps on the timeline row are handed to the caller through onPaymentTimelineClick
 * rather than handled here.
 */
package com.soldevik.myplace.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.CellBody
import com.soldevik.designsystem.compose.cell.CellStartAccessory
import com.soldevik.designsystem.compose.cell.CellTitle
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.features.myplace.R
import com.soldevik.myplace.ui.items.MyPlaceItem

/**
 * UI tests find the whole section and the timeline row by these tags, so renaming a value breaks
 * any test that looks it up.
 */
const val PAYMENT_INFO_SECTION_TAG = "payment_info_section_tag"
const val PAYMENT_INFO_PAYMENT_TIMELINE_OPTION_TAG = "payment_info_payment_timeline_option_tag"

@Composable
fun PaymentInfoSection(
    item: MyPlaceItem.PaymentInfoSectionItem,
    onPaymentTimelineClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .testTag(PAYMENT_INFO_SECTION_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BgText(
            text = stringResource(R.string.my_place_payment_info_title),
            typography = BgTheme.typography.h3,
            modifier = Modifier.padding(horizontal = horizontalPadding),
            color = BgTheme.bgTextColors.textPrimary
        )

        // When amountItem is null the amount row is skipped entirely. Its title is a string
        // resource id resolved here, while its value is shown as given.
        item.amountItem?.let {
            // The 32dp top padding spaces this row from the heading. If this row is absent, the
            // timeline row sits only 8dp below the heading.
            BgCell(
                body = CellBody.Text(it.value),
                title = CellTitle.Text(stringResource(it.title)),
                modifier = Modifier
                    .padding(top = 32.dp),
                contentPadding = PaddingValues(horizontal = horizontalPadding)
            )
        }

        // The timeline row is drawn every time, whether or not an amount exists.
        BgCell(
            body = CellBody.Text(stringResource(R.string.my_place_payment_info_payment_timeline_title)),
            startAccessory = CellStartAccessory.FlatIcon(Icons.cardStack),
            modifier = Modifier
                .testTag(PAYMENT_INFO_PAYMENT_TIMELINE_OPTION_TAG)
                .padding(top = 8.dp)
                .clickable { onPaymentTimelineClick() },
            contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 8.dp)
        )
    }
}

@Preview(name = "PaymentInfoSectionPreview")
@Composable
fun PaymentInfoSectionPreview() {
    BgTheme {
    }
}
