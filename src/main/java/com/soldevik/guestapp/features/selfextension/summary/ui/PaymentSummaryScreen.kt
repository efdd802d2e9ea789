/*
 * Renders a top-to-bottom list of payment summary rows in Compose, one design-system cell per item
 * in list order. The public composable walks the list and passes each item to a private
 * dispatcher, which picks a layout from the item's sealed subtype: a plain title-and-subtitle
 * cell, or a cell whose subtitle is a styled amount with an optional caption footer. Both layouts
 * share the same test tag, padding and flat start icon, so tests can find every row by one tag
 * whatever its kind.
 */
package com.soldevik.guestapp.features.selfextension.summary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.CellBody
import com.soldevik.designsystem.compose.cell.CellCaption
import com.soldevik.designsystem.compose.cell.CellStartAccessory
import com.soldevik.designsystem.compose.cell.CellTitle
import com.soldevik.designsystem.compose.cell.legacyCellPaddingValues
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.features.selfextension.summary.ui.items.PaymentSummaryItem
import com.soldevik.priceformatter.buildAmountString
import com.soldevik.textresource.composeString

@Suppress("FunctionName", "unused")
@Composable
public fun PaymentSummaryScreen(items: List<PaymentSummaryItem>) {
    // An empty list still yields this Column with its screen test tag, just with no rows inside.
    Column(
        modifier = Modifier.testTag(tag = "PaymentSummaryTag"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This resolves to the private composable below, not to the sealed class of the same name,
        // because the sealed class cannot be constructed here.
        items.forEach { item -> PaymentSummaryItem(item = item) }
    }
}

/**
 * The `when` covers every subtype of the sealed class, so a new subtype will not compile until it
 * gets a branch here.
 */
@Suppress("FunctionName")
@Composable
private fun PaymentSummaryItem(item: PaymentSummaryItem) =
    when (item) {
        is PaymentSummaryItem.GenericPaymentSummaryItem -> GenericPaymentSummaryItem(item = item)
        is PaymentSummaryItem.AmountPaymentSummaryItem -> AmountPaymentSummaryItem(item = item)
    }

@Suppress("FunctionName")
@Composable
private fun GenericPaymentSummaryItem(item: PaymentSummaryItem.GenericPaymentSummaryItem) {
    BgCell(
        modifier = Modifier.testTag(tag = "PaymentSummaryItem"),
        headline = CellTitle.Text(text = stringResource(id = item.title)),
        subHeadline = CellBody.Text(text = item.subtitle.composeString()),
        startAccessory = CellStartAccessory.FlatIcon(icon = item.icon),
        paddingValues = legacyCellPaddingValues,
    )
}

@Suppress("FunctionName")
@Composable
private fun AmountPaymentSummaryItem(item: PaymentSummaryItem.AmountPaymentSummaryItem) {
    // The amount is drawn with body1 for the whole part and body2 for the decimals, which is why
    // it is an annotated body and not plain text. The footer is left out entirely when caption is
    // null.
    BgCell(
        modifier = Modifier.testTag(tag = "PaymentSummaryItem"),
        headline = CellTitle.Text(text = stringResource(id = item.title)),
        subHeadline = CellBody.Annotated(
            text = item.amount.buildAmountString(
                wholeStyle = BgTheme.typography.body1,
                decimalStyle = BgTheme.typography.body2
            )
        ),
        footer = item.caption?.let { CellCaption.Text(text = it.composeString()) },
        startAccessory = CellStartAccessory.FlatIcon(icon = item.icon),
        paddingValues = legacyCellPaddingValues,
    )
}
