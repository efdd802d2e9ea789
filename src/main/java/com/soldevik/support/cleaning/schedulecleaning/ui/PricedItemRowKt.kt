/*
 * Draws one row with a text label on the left and a price on the right, each with a test tag. The
 * label is weighted, so the price keeps the width it needs and the label takes the rest. The price
 * is built with separate styles for its whole and decimal parts. A preview renders a sample row in
 * the theme.
 */
package com.soldevik.support.cleaning.schedulecleaning.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.priceformatter.DetailedFormattedPrice
import com.soldevik.priceformatter.buildAmountString
import com.soldevik.priceformatter.createDetailedFormattedPrice

/**
 * Test tags let UI tests find the row, its label and its price.
 */
internal const val PRICED_ITEM_ROOT_TAG = "priced_item_root_tag"
internal const val PRICED_ITEM_TITLE_TAG = "priced_item_title_tag"
internal const val PRICED_ITEM_PRICE_TAG = "priced_item_price_tag"

@Composable
internal fun PricedItemRow(
    text: AnnotatedString,
    price: DetailedFormattedPrice,
    modifier: Modifier = Modifier,
    style: TextStyle = BgTheme.typography.body1,
    secondaryStyle: TextStyle = BgTheme.typography.body2,
) {
    Row(
        modifier = modifier
            .testTag(PRICED_ITEM_ROOT_TAG)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        BgText(
            text = text,
            style = style,
            modifier = Modifier
                .testTag(PRICED_ITEM_TITLE_TAG)
                .weight(1f),
        )
        // Whole digits use style and decimals use secondaryStyle through buildAmountString; the
        // outer style is always body1, not the style parameter.
        BgText(
            text = price.buildAmountString(wholeStyle = style, decimalStyle = secondaryStyle),
            style = BgTheme.typography.body1,
            modifier = Modifier.testTag(PRICED_ITEM_PRICE_TAG),
        )
    }
}

@Preview
@Composable
fun PricedItemRowPreview() {
    BgTheme {
        // Sample price 149.00 with decimals part .00, so the decimal part gets body2.
        PricedItemRow(
            text = AnnotatedString("Item"),
            price = createDetailedFormattedPrice(price = "149.00", decimalsPart = ".00"),
            modifier = Modifier.padding(16.dp),
        )
    }
}
