/*
 * Shows the invoices for one transaction as a scrollable sheet, with a drag handle above a list of
 * section titles and invoice rows. InvoicesScreen connects the view model to the UI. It requests
 * loading with the transaction id, renders the collected state, and sends row clicks back to the
 * view model as intents. The view model's NavigateBack and OpenPdf events are passed on to the
 * caller's callbacks, so this screen never navigates or opens files itself. InvoicesContent
 * depends only on InvoicesState, which lets the preview render it without a view model.
 */
package com.soldevik.paymenttimeline.invoices.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.compose.semantics.setListSize
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.bottomsheet.AnimatedHandle
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.icon.IllustrationSize
import com.soldevik.designsystem.compose.icon.Illustration
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.paymenttimeline.R
import com.soldevik.paymenttimeline.invoices.arch.viewmodel.ClickInvoice
import com.soldevik.paymenttimeline.invoices.arch.viewmodel.InvoicesState
import com.soldevik.paymenttimeline.invoices.arch.viewmodel.InvoicesViewModel
import com.soldevik.paymenttimeline.invoices.arch.viewmodel.LoadData
import com.soldevik.paymenttimeline.invoices.arch.viewmodel.NavigateBack
import com.soldevik.paymenttimeline.invoices.arch.viewmodel.OpenPdf
import com.soldevik.paymenttimeline.invoices.ui.items.InvoiceListItem
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

/**
 * The screen, list and row tags are applied through testTag so tests can find each of these nodes
 * by tag.
 */
const val INVOICES_SCREEN_TAG = "invoices_screen_tag"

const val INVOICES_LIST_TAG = "invoices_list_tag"
const val INVOICES_ITEM_TAG = "invoices_item_tag"

/**
 * Both border and clip use this shape, so the click ripple stays inside the same rounded corners
 * that the border draws.
 */
private val InvoiceShape = RoundedCornerShape(8.dp)

@Composable
internal fun InvoicesScreen(
    transactionId: String,
    onNavigateBack: () -> Unit,
    onOpenPdf: (url: String) -> Unit,
    viewModel: InvoicesViewModel = hiltViewModel(),
) {

    // Reading state.value inside this composable makes it recompose whenever the view model
    // publishes a new InvoicesState.
    val state = viewModel.collectAsState()

    // Only NavigateBack and OpenPdf are handled here. Any other event type passes through this
    // when without effect.
    viewModel.observePersistedUIEvents { event ->
        when (event) {
            NavigateBack -> onNavigateBack()
            is OpenPdf -> onOpenPdf(event.url)
        }
    }

    // The load intent is sent from an effect rather than directly in the body, because the
    // composable body runs again on every recomposition.
    OnceEffect {
        viewModel.processIntent(LoadData(transactionId))
    }

    // A click does not open the PDF directly. It sends the row's url as ClickInvoice, and the view
    // model decides whether to answer with an OpenPdf event.
    InvoicesContent(state = state.value) {
        viewModel.processIntent(ClickInvoice(it))
    }

}

@Composable
private fun InvoicesContent(state: InvoicesState, onInvoiceClick: (url: String) -> Unit) {
    Column(
        modifier = Modifier
            .testTag(INVOICES_SCREEN_TAG)
            .padding(top = 16.dp)
    ) {
        AnimatedHandle(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 4.dp)
        )

        // The list's semantics report state.items.size, which counts title rows as well as
        // invoices. mergeDescendants = false keeps each row as its own accessibility and test
        // node.
        LazyColumn(
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    this.setListSize(state.items.size)
                    this.testTag = INVOICES_LIST_TAG
                }
                .fillMaxWidth(),
            contentPadding = PaddingValues(
                start = 16.dp,
                end = 16.dp,
                bottom = 32.dp,
                top = 0.dp,
            ),
        ) {
            // Titles and invoices come from one mixed list and are drawn by subtype. No keys are
            // given, so items are identified by their position.
            items(state.items) { bookingItem ->
                when (bookingItem) {
                    is InvoiceListItem.Title -> Title(bookingItem)
                    is InvoiceListItem.Invoice -> Invoice(bookingItem, onInvoiceClick)
                }
            }
        }
    }
}

@Composable
internal fun Invoice(
    invoice: InvoiceListItem.Invoice,
    onInvoiceClick: (url: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. The first top padding sits outside the border and spaces rows
    // 16dp apart. The clip comes before clickable so the ripple is rounded. The final 16dp padding
    // falls inside the border and the clickable area.
    Row(
        modifier = modifier
            .testTag(INVOICES_ITEM_TAG)
            .padding(top = 16.dp)
            .border(
                width = 1.dp,
                color = BgTheme.bgBorderColors.borderPrimary,
                shape = InvoiceShape
            )
            .clip(InvoiceShape)
            .clickable {
                onInvoiceClick(invoice.url)
            }
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically

    ) {
        Illustration(
            illustration = Icons.Illustrations.pdf,
            size = IllustrationSize.Custom(32.dp)
        )
        // Inside this row, the text column takes weight 1f. The PDF caption therefore keeps its
        // own width at the end, and long titles or dates are ellipsized to one line instead of
        // pushing it out.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start

            ) {
                BgText(
                    text = invoice.title.composeString(),
                    bgTypography = BgTheme.typography.subtitle2,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                BgText(
                    text = invoice.date.composeString(),
                    bgTypography = BgTheme.typography.body2,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The row is top-aligned, so the extra 3dp top padding moves the smaller caption down
            // relative to the title text.
            BgText(
                text = stringResource(id = R.string.payment_timeline_invoices_pdf),
                bgTypography = BgTheme.typography.caption1,
                bgTextColor = BgTheme.bgTextColors.textTertiary,
                maxLines = 1,
                modifier = Modifier
                    .padding(top = 3.dp),
            )
        }
    }
}

@Composable
internal fun Title(
    title: InvoiceListItem.Title,
    modifier: Modifier = Modifier
) {
    // The 24dp top padding adds to the 16dp that each following invoice row puts above itself,
    // which sets a section heading apart from the rows before it.
    BgText(
        text = title.title.composeString(),
        bgTypography = BgTheme.typography.h4,
        modifier = modifier
            .padding(top = 24.dp)
            .fillMaxWidth(),
    )
}

/**
 * Builds a fixed state with two sections, one invoice under the first title and two under the
 * second, and renders only InvoicesContent. The click lambda does nothing here.
 */
@Preview
@Composable
fun InvoicesPreview() {

    val items = listOf(
        InvoiceListItem.Title(
            title = TextResource.fromText("Active Invoice")
        ),
        InvoiceListItem.Invoice(
            url = "",
            title = TextResource.fromText("Invoice BGA230056"),
            date = TextResource.fromText("Issued 16 Oct, 2024"),
        ),
        InvoiceListItem.Title(
            title = TextResource.fromText("Past Invoices")
        ),
        InvoiceListItem.Invoice(
            url = "",
            title = TextResource.fromText("Invoice BGA230056"),
            date = TextResource.fromText("Issued 16 Oct, 2024"),
        ),
        InvoiceListItem.Invoice(
            url = "",
            title = TextResource.fromText("Invoice BGA230056"),
            date = TextResource.fromText("Issued 16 Oct, 2024"),
        ),
    )
    val state = InvoicesState(
        items = items,
    )
    BgTheme {
        // InvoicesContent draws no background of its own, so this Box supplies the surface color
        // the sheet is shown on.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .background(BgTheme.bgSurfaceColors.surfacePrimary)
        ) {
            InvoicesContent(state = state) {

            }
        }
    }
}
