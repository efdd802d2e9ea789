/*
 * Draws the rows of a payment timeline list with Compose: a payment row and a FAQ row. PaymentItem
 * lays out a payment row. It takes the amount text from buildAmount and the optional action button
 * from PaymentItemButton. Taps on the whole row and taps on the button go to separate callbacks,
 * each given the row's transactionId. Test tags on the rows and buttons let UI tests find them,
 * and the two previews show sample rows inside BgTheme.
 */
package com.soldevik.paymenttimeline.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.button.GhostButton
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.label.BgLabel
import com.soldevik.designsystem.compose.label.BgLabelStyle
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.paymenttimeline.R
import com.soldevik.paymenttimeline.ui.items.DueLabel
import com.soldevik.paymenttimeline.ui.items.PaymentButtonType
import com.soldevik.paymenttimeline.ui.items.PaymentTimelineListItem
import com.soldevik.priceformatter.DetailedFormattedPrice
import com.soldevik.priceformatter.buildAmountString
import com.soldevik.textresource.composeString

/**
 * UI tests find nodes by these strings through testTag, so changing a value means changing the
 * tests that look it up.
 */
internal const val FAQ_ITEM_TAG = "faq_item_tag"
internal const val PAYMENT_TIMELINE_ITEM_TAG = "payment_timeline_item_tag"
internal const val PAYMENT_TIMELINE_PAY_BUTTON_TAG = "payment_timeline_pay_button_tag"
internal const val PAYMENT_TIMELINE_VIEW_INVOICES_BUTTON_TAG =
    "payment_timeline_view_invoices_button_tag"

/**
 * Tapping anywhere on the row reports both transactionId and the current buttonType, so the caller
 * can tell which action the row offers. The button inside the row has its own callbacks.
 * animateContentSize animates the height change when the button or due label appears or goes away.
 */
@Composable
internal fun PaymentItem(
    item: PaymentTimelineListItem.Payment,
    onClick: (String, PaymentButtonType?) -> Unit,
    onClickPayInstallment: (String) -> Unit,
    onClickInvoices: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before both padding calls, so the tap area includes the padding. The test
    // tag sits on this outer node.
    Column(
        modifier = modifier
            .testTag(PAYMENT_TIMELINE_ITEM_TAG)
            .clickable { onClick(item.transactionId, item.buttonType) }
            .padding(horizontal = HorizontalPadding)
            .padding(vertical = ItemsVerticalPadding)
            .animateContentSize(),
    ) {
        Row(modifier = Modifier.padding(vertical = 8.dp)) {
            // With a due label, the right column holds the amount and the label 8dp apart. The
            // left column then uses the same 8dp gap between title and date. Without a label,
            // title and date sit only 2dp apart.
            val dueTextVerticalPadding = if (item.dueLabel != null) 8.dp else 2.dp
            // weight(1f) gives this column all the width the amount column does not need, which
            // pushes the amount to the end edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(dueTextVerticalPadding),
            ) {
                BgText(item.title.composeString(), style = BgTheme.typography.subtitle1)
                BgText(item.date.composeString(), style = BgTheme.typography.body2)
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.End,
            ) {
                BgText(text = item.buildAmount(), style = BgTheme.typography.subtitle1)
                // When dueLabel is null, only the amount is shown in the right column.
                if (item.dueLabel != null) BgLabel(
                    text = item.dueLabel.text.composeString(),
                    style = item.dueLabel.labelStyle,
                )
            }
        }
        PaymentItemButton(
            transactionId = item.transactionId,
            type = item.buttonType,
            onClickPayInstallment = onClickPayInstallment,
            onClickInvoices = onClickInvoices,
        )
    }
}

/**
 * Composable because it reads BgTheme styles. buildAmountString styles the whole part with
 * subtitle1 and the decimals with subtitle2. For a struck-through price, a tertiary-colour
 * line-through span is laid over the full text on top of those styles. For "$1000.00" that span
 * runs from 0 to 8.
 */
@Composable
private fun PaymentTimelineListItem.Payment.buildAmount(): AnnotatedString {
    val amount = this.amount.buildAmountString(
        wholeStyle = BgTheme.typography.subtitle1,
        decimalStyle = BgTheme.typography.subtitle2,
    )
    // When strikeThroughPrice is false, the styled amount is returned unchanged.
    return if (strikeThroughPrice) buildAnnotatedString {
        append(text = amount)
        addStyle(
            style = TextStyle(
                color = BgTheme.bgTextColors.textTertiary,
                textDecoration = TextDecoration.LineThrough,
            ).toSpanStyle(),
            start = 0,
            end = amount.text.length,
        )
    } else amount
}

/**
 * AnimatedContent is keyed on the button type, so a change between pay, invoices and no button
 * animates instead of switching at once. Each button passes this row's transactionId to its own
 * callback.
 */
@Composable
private fun PaymentItemButton(
    transactionId: String,
    type: PaymentButtonType?,
    onClickPayInstallment: (String) -> Unit,
    onClickInvoices: (String) -> Unit,
) {
    AnimatedContent(
        targetState = type,
        label = "payment item button animation",
    ) { currentType ->
        when (currentType) {
            // Both button branches use the same 16dp top and 8dp bottom padding and fill the
            // width, so switching between them keeps the row layout stable.
            PaymentButtonType.PayInstallment -> {
                val text = stringResource(R.string.payment_timeline_pay_installment_button)
                val modifier = Modifier
                    .testTag(PAYMENT_TIMELINE_PAY_BUTTON_TAG)
                    .padding(top = 16.dp, bottom = 8.dp)
                    .fillMaxWidth()
                GhostButton(
                    modifier = modifier,
                    text = text,
                    onClick = { onClickPayInstallment(transactionId) },
                )
            }
            PaymentButtonType.Invoices -> {
                GhostButton(
                    modifier = Modifier
                        .testTag(PAYMENT_TIMELINE_VIEW_INVOICES_BUTTON_TAG)
                        .padding(top = 16.dp, bottom = 8.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.payment_timeline_invoices_button),
                    onClick = { onClickInvoices(transactionId) },
                )
            }
            // No button is drawn here. The parent's animateContentSize then shrinks the row.
            null -> { // no button is displayed
            }
        }
    }

}

/**
 * A static row built only from string resources; its one input is the click callback. fillMaxWidth
 * comes before the padding, so the tap area spans the full row width. The vertical padding is
 * ItemsVerticalPadding plus 16dp, which makes it taller than a payment row's outer padding.
 */
@Composable
internal fun FaqItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .testTag(FAQ_ITEM_TAG)
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(horizontal = HorizontalPadding)
            .padding(vertical = ItemsVerticalPadding + 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        BgText(
            text = stringResource(R.string.payment_timeline_faq_title),
            style = BgTheme.typography.subtitle1,
        )
        // Bottom alignment keeps the external-link icon level with the last line of the
        // description text.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            BgText(
                text = stringResource(R.string.payment_timeline_faq_description),
                style = BgTheme.typography.body1,
            )
            BgIcon(
                imageVector = Icons.externalLink,
            )
        }
    }
}


/**
 * Shows the three row states. The first has a due label and a pay button. The second is struck
 * through with no label and no button. The third has no label and an invoices button.
 */
@DefaultPreviews
@Composable
private fun PaymentItemPreview() {
    val payments = listOf(
        // Able to pay
        PaymentTimelineListItem.Payment(
            transactionId = "1",
            title = TextResource.fromText(text = "Due - Reservation fee"),
            amount = DetailedFormattedPrice("$1000.00", decimalsPart = ".00"),
            date = TextResource.fromText("on Tue 25 Mar 2023"),
            dueLabel = DueLabel(
                text = TextResource.fromText(text = "Due in 7 days"),
                labelStyle = BgLabelStyle.ALERT,
            ),
            buttonType = PaymentButtonType.PayInstallment,
            strikeThroughPrice = false,
        ),
        // Voided
        PaymentTimelineListItem.Payment(
            transactionId = "3",
            title = TextResource.fromText(text = "Due - Reservation fee"),
            amount = DetailedFormattedPrice("$1000.00", decimalsPart = ".00"),
            date = TextResource.fromText("on Tue 25 Mar 2023"),
            dueLabel = null,
            buttonType = null,
            strikeThroughPrice = true,
        ),
        // View invoices
        PaymentTimelineListItem.Payment(
            transactionId = "2",
            title = TextResource.fromText(text = "Completed - Reservation fee"),
            amount = DetailedFormattedPrice("$1000.00", decimalsPart = ".00"),
            date = TextResource.fromText("on Tue 25 Mar 2023"),
            dueLabel = null,
            buttonType = PaymentButtonType.Invoices,
            strikeThroughPrice = false,
        ),
    )
    BgTheme {
        Column(
            modifier = Modifier.background(BgTheme.bgSurfaceColors.surfacePrimary),
        ) {
            // A divider goes before every item except the first, so dividers only appear between
            // rows.
            payments.forEachIndexed { index, item ->
                if (index != 0) BgDivider()
                PaymentItem(
                    item = item,
                    onClick = { _, _ -> },
                    onClickPayInstallment = { },
                    onClickInvoices = { },
                )
            }
        }
    }
}

/**
 * Two FAQ rows with a divider between them, to check how adjacent rows and their padding look.
 */
@DefaultPreviews
@Composable
private fun FaqItemPreview() {
    BgTheme {
        Column(modifier = Modifier.background(BgTheme.bgSurfaceColors.surfacePrimary)) {
            FaqItem(

                onClick = { },
            )
            BgDivider()
            FaqItem(
                onClick = { },
            )
        }
    }
}
