/*
 * Renders the payment timeline header as a grid of value-and-label cells, followed by an inline
 * corporate sale notice when requested. PaymentTimelineHeader places each item in a fixed-column
 * lazy grid and hands each cell to the private composable of the same name. That cell picks a font
 * pair from useLargeFonts, turns an Amount price or a Text string into an AnnotatedString, and
 * stacks it above its localized label, both centered. The tag constants at the bottom mark cell,
 * value and label nodes for UI tests.
 */
package com.soldevik.paymenttimeline.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldevik.compose.extensions.asAnnotatedString
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inlinemessage.InlineMessage
import com.soldevik.inlinemessage.InlineMessageStyle
import com.soldevik.paymenttimeline.R
import com.soldevik.paymenttimeline.ui.items.PaymentTimelineHeaderItem
import com.soldevik.priceformatter.DetailedFormattedPrice
import com.soldevik.priceformatter.buildAmountString

@Composable
fun PaymentTimelineHeader(items: List<PaymentTimelineHeaderItem>, showCorporateSaleInfo: Boolean) {
    // Two columns whenever there is more than one item, otherwise one. For example, 5 items give 2
    // columns and 3 rows with a half-filled last row, while 0 or 1 items give a single column.
    val columnCount = if (items.size > 1) 2 else 1
    Column(
        modifier = Modifier.padding(start = HorizontalPadding, end = HorizontalPadding, bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(columnCount),
        ) {
            // Each item renders as one grid cell through the private composable below.
            items(items) { item ->
                PaymentTimelineHeaderItem(item)
            }
        }
        // Only this flag decides whether the notice appears; it sits under the grid with 32dp top
        // spacing.
        if (showCorporateSaleInfo) {
            InlineMessage(
                text = stringResource(id = R.string.payment_timeline_header_corporate_sale_info),
                modifier = Modifier.padding(top = 32.dp),
                icon = Icons.info,
                style = InlineMessageStyle.DEFAULT
            )
        }
    }
}

@Composable
private fun PaymentTimelineHeaderItem(item: PaymentTimelineHeaderItem) {
    // These are declared without initializers, so both branches below must assign them;
    // amountStyle is also the base style of the value text.
    val amountStyle: TextStyle
    val amountCentsStyle: TextStyle

    if (item.useLargeFonts) {
        amountStyle = BgTheme.typography.h3
        amountCentsStyle = BgTheme.typography.h4
    } else {
        amountStyle = BgTheme.typography.subtitle1
        amountCentsStyle = BgTheme.typography.subtitle2
    }

    val labelStyle = BgTheme.typography.caption1

    // The when must cover every subtype of the item type, so a new subtype needs a branch here.
    // Amount receives separate styles for its whole and decimal parts, while Text is converted as
    // one string.
    val amountAnnotatedString: AnnotatedString = when (item) {
        is PaymentTimelineHeaderItem.Amount ->
            item.value.buildAmountString(
                wholeStyle = amountStyle,
                decimalStyle = amountCentsStyle,
            )
        is PaymentTimelineHeaderItem.Text -> item.value.asAnnotatedString()
    }
    Column(
        modifier = Modifier
            .testTag(PAYMENT_TIMELINE_HEADER_ITEM_TAG)
            .padding(top = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every cell reuses the same three tags, so a test can count cells or read values and
        // labels by tag.
        BgText(
            text = amountAnnotatedString,
            style = amountStyle,
            modifier = Modifier
                .testTag(PAYMENT_TIMELINE_HEADER_ITEM_VALUE_TAG)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        // The label comes from the item's string resource id and is drawn in the tertiary text
        // color, 4dp under the value.
        BgText(
            text = stringResource(id = item.label),
            style = labelStyle,
            modifier = Modifier
                .testTag(PAYMENT_TIMELINE_HEADER_ITEM_LABEL_TAG)
                .padding(top = 4.dp)
                .fillMaxWidth(),
            color = BgTheme.bgTextColors.textTertiary,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Five sample items exercise the two-column layout with an odd last row and mix Amount and Text
 * cells.
 */
@Preview
@Composable
fun PaymentTimelineHeaderPreview() {
    BgTheme {
        PaymentTimelineHeader(
            items = listOf(
                PaymentTimelineHeaderItem.Amount(
                    value = DetailedFormattedPrice("30", ".00"),
                    label = R.string.payment_timeline_header_total_amount_label,
                    useLargeFonts = false
                ),
                PaymentTimelineHeaderItem.Amount(
                    value = DetailedFormattedPrice("25", ".00"),
                    label = R.string.payment_timeline_header_paid_amount_label,
                    useLargeFonts = false
                ),
                PaymentTimelineHeaderItem.Amount(
                    value = DetailedFormattedPrice("20", ".00"),
                    label = R.string.payment_timeline_header_remaining_amount_label,
                    useLargeFonts = false
                ),
                PaymentTimelineHeaderItem.Text(
                    value = "Some text - suboptimal",
                    label = R.string.payment_timeline_header_paid_installments_label,
                    useLargeFonts = false
                ),
                PaymentTimelineHeaderItem.Text(
                    value = "5/10",
                    label = R.string.payment_timeline_header_paid_installments_label,
                    useLargeFonts = false
                )
            ),
            showCorporateSaleInfo = false
        )
    }
}

/**
 * These are public so tests can find header nodes; each tag repeats once per cell rather than
 * being unique.
 */
const val PAYMENT_TIMELINE_HEADER_ITEM_TAG = "payment_timeline_header_item_tag"
const val PAYMENT_TIMELINE_HEADER_ITEM_VALUE_TAG = "payment_timeline_header_item_value_tag"
const val PAYMENT_TIMELINE_HEADER_ITEM_LABEL_TAG = "payment_timeline_header_item_label_tag"
