/*
 * Holds one shared composable lambda that draws the transaction details screen with fixed sample
 * content, on a column filled with the primary surface color. The lambda wires no-op callbacks and
 * hands the screen an ordered item list: a title with a success label, a pending-confirmation
 * inline message, a status line, an expanded details header, two detail rows, a divider, a total
 * and an enabled invoices button.
 */
package com.soldevik.paymenttimeline.transactiondetails.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.label.BgLabelStyle
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.paymenttimeline.R
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.StatusLabel
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.TransactionDetailsButtonType
import com.soldevik.paymenttimeline.transactiondetails.ui.items.TransactionDetailItem
import com.soldevik.priceformatter.DetailedFormattedPrice

@Suppress("ktlint:standard:class-naming")
object ComposableSingletonsTransactionDetailsScreen {
    /**
     * Kept as a val in an object, so a single lambda instance is reused wherever `lambda-1` is
     * referenced instead of being rebuilt each time.
     */
    val `lambda-1`: @Composable () -> Unit =
        @Composable {
            // The background, top arrangement and start alignment give the content a fixed surface
            // and keep items stacked from the top-left.
            Column(
                modifier = Modifier
                    .background(color = BgTheme.bgSurfaceColors.surfacePrimary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both callbacks are empty, so the button and back taps do nothing here; the list
                // order is the order the items are passed. The total of $10016.00 equals $10000.00
                // plus $16.00 from the two detail rows, but all three are literals, so changing a
                // row means editing the total by hand.
                TransactionDetailsScreenContent(
                    onAction = {},
                    onBack = {},
                    items = listOf(
                        TransactionDetailItem.Title(
                            text = TextResource.fromText("Payment 5/10"),
                            statusLabel = StatusLabel(
                                value = TextResource.fromText("Completed"),
                                style = BgLabelStyle.SUCCESS,
                            ),
                        ),
                        TransactionDetailItem.InlineMessage(text = TextResource.fromStringId(R.string.transaction_details_pending_confirmation_message)),
                        TransactionDetailItem.Status(text = TextResource.fromText("Completed on Tue 25 Mar 2023")),
                        TransactionDetailItem.DetailsHeader(expanded = true),
                        TransactionDetailItem.Detail(
                            label = "10% of rent",
                            price = DetailedFormattedPrice(
                                integer = "\$10000.00",
                                decimal = ".00",
                            ),
                        ),
                        TransactionDetailItem.Detail(
                            label = "Card processing fee",
                            price = DetailedFormattedPrice(
                                integer = "\$16.00",
                                decimal = ".00",
                            ),
                        ),
                        TransactionDetailItem.Divider,
                        TransactionDetailItem.Total(
                            price = DetailedFormattedPrice(
                                integer = "\$10016.00",
                                decimal = ".00",
                            ),
                        ),
                        TransactionDetailItem.MainButton(
                            type = TransactionDetailsButtonType.INVOICES,
                            enabled = true,
                        ),
                    ),
                )
            }
        }
}
