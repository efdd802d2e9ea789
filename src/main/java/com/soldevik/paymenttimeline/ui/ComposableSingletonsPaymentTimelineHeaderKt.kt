package com.soldevik.paymenttimeline.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.soldevik.paymenttimeline.R
import com.soldevik.paymenttimeline.ui.items.PaymentTimelineHeaderItem
import com.soldevik.priceformatter.DetailedFormattedPrice

/**
 * The header data is all literals, so this single lambda value is created once and reused wherever
 * it is referenced.
 */
object ComposableSingletonsPaymentTimelineHeaderKt {
    // Sample expanded header with four panels on the header background
    internal val lambda1: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(headerBackgroundColor),
            contentAlignment = Alignment.TopStart,
        ) {
            // The four items mix Amount and Text, and useLargeFonts is true for the first
            // two and false for the last two, so both settings render. The trailing true is passed
            // positionally. The figures agree: 10,000 paid plus 10,000 remaining equals the 20,000
            // total.
            PaymentTimelineHeader(
                listOf(
                    PaymentTimelineHeaderItem.Amount(
                        useLargeFonts = true,
                        value = DetailedFormattedPrice(
                            primary = "$10,000.00",
                            secondary = ".00",
                        ),
                        label = R.string.payment_timeline_header_remaining_amount_label,
                    ),
                    PaymentTimelineHeaderItem.Text(
                        useLargeFonts = true,
                        value = "5/10",
                        label = R.string.payment_timeline_header_paid_installments_label,
                    ),
                    PaymentTimelineHeaderItem.Amount(
                        useLargeFonts = false,
                        value = DetailedFormattedPrice(
                            primary = "$20,000.00",
                            secondary = ".00",
                        ),
                        label = R.string.payment_timeline_header_total_amount_label,
                    ),
                    PaymentTimelineHeaderItem.Amount(
                        useLargeFonts = false,
                        value = DetailedFormattedPrice(
                            primary = "$10,000.00",
                            secondary = ".00",
                        ),
                        label = R.string.payment_timeline_header_paid_amount_label,
                    ),
                ),
                true,
            )
        }
    }
}
