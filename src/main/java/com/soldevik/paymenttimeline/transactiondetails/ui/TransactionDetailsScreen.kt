/*
 * Renders a transaction's details as a handle above a lazy list of rows, with a main action button
 * among the rows. TransactionDetailsScreen reads the view model's state, sends LoadData once, and
 * hands each UI event the view model emits to one of the host's navigation or snackbar callbacks.
 * TransactionDetailsScreenContent is stateless: it takes the item list and two click lambdas, and
 * TransactionDetailItem picks the composable for each item variant. Clicks flow back to the view
 * model as OpenInvoices or PayInstallment intents, so the resulting navigation returns through the
 * event handler rather than from the click itself.
 */
package com.soldevik.paymenttimeline.transactiondetails.ui

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.bottomsheet.AnimatedHandle
import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.button.GhostButton
import com.soldevik.designsystem.compose.button.UnderlineButton
import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.CellBody
import com.soldevik.designsystem.compose.cell.CellTitle
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.label.BgLabel
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inlinemessage.InlineMessage
import com.soldevik.inlinemessage.InlineMessageStyle
import com.soldevik.paymenttimeline.R
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.LoadData
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.NavigateBack
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.NavigateToInvoices
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.NavigateToPaymentForm
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.OpenInvoices
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.OpenInvoicesSource
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.PayInstallment
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.ShowInvoiceFetchError
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.ShowSnackbar
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.TransactionDetailsButtonType
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.TransactionDetailsViewModel
import com.soldevik.paymenttimeline.transactiondetails.ui.items.TransactionDetailItem
import com.soldevik.priceformatter.DetailedFormattedPrice
import com.soldevik.priceformatter.buildAmountString
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

/*
 * ================================
 * Screen
 * ================================
 */

const val TRANSACTION_DETAILS_SCREEN_TAG = "transaction_details_screen_tag"
/**
 * Test tags let UI tests find the main button and the status label; the label tag exists only when
 * a Title item carries a non-null statusLabel.
 */
const val TRANSACTION_MAIN_BUTTON_TAG = "transaction_main_button_tag"
const val TRANSACTION_STATUS_LABEL_TAG = "transaction_status_label_tag"

/**
 * Takes the transaction id and next-payment flag for the first load, plus one host callback for
 * each UI event kind handled below.
 */
@Suppress("LongParameterList")
@Composable
internal fun TransactionDetailsScreen(
    transactionId: String,
    isNextPayment: Boolean,
    viewModel: TransactionDetailsViewModel,
    onNavigateUp: () -> Unit,
    onNavigateToInvoices: (String) -> Unit,
    onShowInvoiceFetchFailure: () -> Unit,
    onShowSnackbar: (TextResource) -> Unit,
    onNavigateToPaymentForm: (String) -> Unit,
) {
    // Delegated state recomposes the screen whenever the view model publishes new state; only
    // state.items is read here.
    val state by viewModel.collectAsState()

    // Each event kind goes to exactly one host callback. NavigateBack is matched by equality,
    // while the other events are matched by type and carry a transaction id or a message to
    // forward.
    viewModel.observePersistedUIEvents { event ->
        when (event) {
            NavigateBack -> onNavigateUp()
            is NavigateToInvoices -> onNavigateToInvoices(event.transactionId)
            is ShowInvoiceFetchError -> onShowInvoiceFetchFailure()
            is ShowSnackbar -> onShowSnackbar(event.message)
            is NavigateToPaymentForm -> onNavigateToPaymentForm(event.transactionId)
        }
    }

    // Sends LoadData once so the view model can build state.items for this transaction;
    // isNextPayment is passed through unchanged.
    OnceEffect {
        viewModel.processIntent(LoadData(transactionId, isNextPayment))
    }

    // The content receives only lambdas that wrap intents, so it can be previewed with no-op
    // callbacks and a hand-built list.
    TransactionDetailsScreenContent(
        onViewInvoicesClick = { source ->
            viewModel.processIntent(OpenInvoices(source))
        },
        onPayClick = { viewModel.processIntent(PayInstallment) },
        items = state.items
    )
}

/*
 * ================================
 * Content
 * ================================
 */

@Composable
internal fun TransactionDetailsScreenContent(
    onViewInvoicesClick: (OpenInvoicesSource) -> Unit,
    onPayClick: () -> Unit,
    items: List<TransactionDetailItem>,
) {
    // Centering horizontally is what places the handle in the middle; the screen tag sits on this
    // root so tests can find the whole sheet.
    Column(
        modifier = Modifier
            .testTag(TRANSACTION_DETAILS_SCREEN_TAG)
            .padding(top = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AnimatedHandle(modifier = Modifier.padding(vertical = 4.dp))
        // Rows are laid out in list order exactly as the view model supplies them; an empty list
        // leaves only the handle and the bottom spacer.
        LazyColumn {
            items(items) { item ->
                TransactionDetailItem(onViewInvoicesClick, onPayClick, item)
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Dispatches on the item variant. Divider is matched by equality and every other variant by type,
 * and only DetailsHeader and MainButton receive click callbacks because they are the only rows
 * with controls.
 */
@Suppress("CyclomaticComplexMethod")
@Composable
private fun TransactionDetailItem(
    onViewInvoicesClick: (OpenInvoicesSource) -> Unit,
    onPayClick: () -> Unit,
    item: TransactionDetailItem,
) {
    when (item) {
        is TransactionDetailItem.Title -> Title(item)
        is TransactionDetailItem.InlineMessage -> InformativeMessage(item)
        is TransactionDetailItem.Status -> StatusCell(item)
        is TransactionDetailItem.DetailsHeader -> DetailsHeader(onViewInvoicesClick, item)
        is TransactionDetailItem.Detail -> DetailItem(item)
        is TransactionDetailItem.Total -> TotalItem(item)
        // This divider is inset 16dp on both sides with 8dp below it, unlike the full-width
        // divider under the title.
        TransactionDetailItem.Divider -> BgDivider(modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .padding(bottom = 8.dp)
        )
        is TransactionDetailItem.MainButton -> MainButton(onViewInvoicesClick, onPayClick, item.type, item.isLoading)
    }
}

@Composable
private fun Title(item: TransactionDetailItem.Title) {
    // The Column is left-aligned, which overrides the parent's horizontal centering for the title
    // block.
    Column(horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier
                .padding(horizontal = horizontalPadding, vertical = 16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) lets the title take the remaining width and wrap, which keeps the
            // optional label pinned to the row's end.
            BgText(
                text = item.title.composeString(),
                style = BgTheme.typography.h3,
                modifier = Modifier.weight(1f)
            )
            // A null statusLabel draws no label, and the title then fills the whole row.
            item.statusLabel?.let {
                BgLabel(
                    text = it.text.composeString(),
                    modifier = Modifier.testTag(TRANSACTION_STATUS_LABEL_TAG),
                    labelStyle = it.labelStyle
                )
            }
        }
        // No horizontal padding, so this divider spans the full width of the list.
        BgDivider(modifier = Modifier.padding(bottom = 16.dp))
    }
}

@Composable
private fun InformativeMessage(item: TransactionDetailItem.InlineMessage) {
    InlineMessage(
        text = item.message.composeString(),
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .padding(vertical = 8.dp),
        icon = Icons.info,
        style = InlineMessageStyle.INFORMATIVE
    )
}

/**
 * The cell title is a fixed localized string; only the body text comes from the item.
 */
@Composable
private fun StatusCell(item: TransactionDetailItem.Status) {
    BgCell(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .padding(vertical = 8.dp),
        body = CellBody.Text(item.status.composeString()),
        title = CellTitle.Text(stringResource(R.string.transaction_details_status_label)),
    )
}

/**
 * The header row pairs a fixed list title with an optional invoices link.
 */
@Composable
private fun DetailsHeader(
    onViewInvoicesClick: (OpenInvoicesSource) -> Unit,
    item: TransactionDetailItem.DetailsHeader
) {
    Row(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .padding(top = 8.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BgText(
            text = stringResource(R.string.transaction_details_list_title),
            style = BgTheme.typography.h4,
            modifier = Modifier.weight(1f)
        )
        // The link is drawn only when the view model sets isInvoiceButtonVisible. It reports
        // UNDERLINE_BUTTON as the source, so the view model can tell it apart from the main
        // button.
        if (item.isInvoiceButtonVisible) {
            UnderlineButton(
                text = stringResource(R.string.transaction_details_invoices_underline_button_title),
                onClick = { onViewInvoicesClick(OpenInvoicesSource.UNDERLINE_BUTTON) },
            )
        }
    }
}

@Composable
private fun DetailItem(item: TransactionDetailItem.Detail) {
    // Detail rows use body1 for the major part and body2 for the minor part.
    TransactionDetailRow(
        title = item.title,
        value = item.price.buildAmountString(
            wholeStyle = BgTheme.typography.body1,
            decimalStyle = BgTheme.typography.body2,
        ),
        isTotal = false,
    )
}

/**
 * Unlike Detail, whose title is a plain string from the item, the total row always uses the
 * localized total label. Both its amount and its title use subtitle styles, so the total stands
 * out from the body1 detail rows.
 */
@Composable
private fun TotalItem(item: TransactionDetailItem.Total) {
    TransactionDetailRow(
        title = stringResource(R.string.transaction_details_total_label),
        value = item.price.buildAmountString(
            wholeStyle = BgTheme.typography.subtitle1,
            decimalStyle = BgTheme.typography.subtitle2,
        ),
        isTotal = true,
    )
}

/**
 * Shared layout for detail and total rows: the title takes the leftover width and the amount sits
 * at the row's end.
 */
@Composable
private fun TransactionDetailRow(
    title: String,
    value: AnnotatedString,
    isTotal: Boolean,
) {
    // isTotal changes only the title style. For example, true gives subtitle1 and false gives
    // body1, while the amount keeps subtitle1 as its base style in both cases.
    val titleTextStyle = if (isTotal) {
        BgTheme.typography.subtitle1
    } else {
        BgTheme.typography.body1
    }

    Row(
        modifier = Modifier
            .padding(horizontal = horizontalPadding, vertical = 12.dp),
        verticalAlignment = Alignment.Top
    ) {
        BgText(
            modifier = Modifier.weight(1f),
            text = title,
            style = titleTextStyle
        )
        BgText(
            text = value,
            style = BgTheme.typography.subtitle1,
        )
    }
}

@Composable
private fun MainButton(
    onViewInvoicesClick: (OpenInvoicesSource) -> Unit,
    onPayClick: () -> Unit,
    transactionDetailsButtonType: TransactionDetailsButtonType,
    isLoading: Boolean,
) {
    // The button fills the width inside the shared horizontal inset. It has 24dp above it to
    // separate it from the rows.
    val modifier = Modifier
        .testTag(TRANSACTION_MAIN_BUTTON_TAG)
        .fillMaxWidth()
        .padding(
            start = horizontalPadding,
            top = 24.dp,
            end = horizontalPadding
        )
    // The button type decides both the look and the intent. PAY calls onPayClick and ignores
    // isLoading, while INVOICES shows a ghost button that can show loading and opens invoices with
    // the MAIN_BUTTON source.
    when (transactionDetailsButtonType) {
        TransactionDetailsButtonType.PAY -> DefaultButton(
            text = stringResource(R.string.transaction_details_pay_button_title),
            modifier = modifier,
            onClick = onPayClick,
        )
        TransactionDetailsButtonType.INVOICES -> GhostButton(
            text = stringResource(R.string.transaction_details_view_invoices_button_title),
            isLoading = isLoading,
            modifier = modifier,
            onClick = { onViewInvoicesClick(OpenInvoicesSource.MAIN_BUTTON) },
        )
    }
}

/**
 * Each preview annotation renders the content, once in light mode and once in night mode, from a
 * hand-built list. The list holds a title without a label, one detail, a divider and a total; the
 * backslash keeps the dollar sign literal in the Kotlin string.
 */
@Preview(name = "Light Preview")
@Preview(name = "Dark Mode Preview", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun TransactionDetailsScreenContentPreview() {
    BgTheme {
        TransactionDetailsScreenContent(
            onViewInvoicesClick = {},
            onPayClick = {},
            items = listOf(
                TransactionDetailItem.Title(TextResource.fromText("Payment 5/10"), statusLabel = null),
                TransactionDetailItem.Detail("10% of rent", DetailedFormattedPrice("\$10000", ".00")),
                TransactionDetailItem.Divider,
                TransactionDetailItem.Total(DetailedFormattedPrice("\$10000", ".00")),
            )
        )
    }
}

/**
 * File-private horizontal inset shared by every row, divider and button, so changing it moves the
 * list's left and right edges together.
 */
private val horizontalPadding = 16.dp
