package com.soldevik.paymenttimeline

import com.soldevik.login.BackendRule
import com.soldevik.login.waitUntil
import com.soldevik.paymenttimeline.arch.viewmodel.ClickInvoices
import com.soldevik.paymenttimeline.arch.viewmodel.ClickInvoicesSource
import com.soldevik.paymenttimeline.arch.viewmodel.ClickPaymentItem
import com.soldevik.paymenttimeline.arch.viewmodel.LoadData
import com.soldevik.paymenttimeline.arch.viewmodel.NavigateToInvoices
import com.soldevik.paymenttimeline.arch.viewmodel.NavigateToTransactionDetails
import com.soldevik.paymenttimeline.arch.viewmodel.PaymentTimelineTab
import com.soldevik.paymenttimeline.arch.viewmodel.ShowSnackbar
import com.soldevik.paymenttimeline.invoices.arch.viewmodel.ClickInvoice
import com.soldevik.paymenttimeline.invoices.arch.viewmodel.OpenPdf
import com.soldevik.paymenttimeline.invoices.ui.items.InvoiceListItem
import com.soldevik.paymenttimeline.paymentform.arch.viewmodel.CompletePayment
import com.soldevik.paymenttimeline.paymentform.arch.viewmodel.PaymentFormContentType
import com.soldevik.paymenttimeline.transactiondetails.ui.items.TransactionDetailItem
import com.soldevik.paymenttimeline.ui.items.PaymentButtonType
import com.soldevik.paymenttimeline.ui.items.PaymentTimelineHeaderItem
import com.soldevik.paymenttimeline.ui.items.PaymentTimelineListItem
import com.soldevik.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.soldevik.paymenttimeline.invoices.arch.viewmodel.LoadData as LoadInvoices
import com.soldevik.paymenttimeline.paymentform.arch.viewmodel.LoadData as LoadForm
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.LoadData as LoadDetails

@RunWith(RobolectricTestRunner::class)
class PaymentTimelineJobsTest {

    @get:Rule val rule = BackendRule()

    private val graph by lazy { PaymentTimelineGraph(rule) }

    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    /** The next one-off event [viewModel] persists after [send]. */
    private fun <E : Any> nextUiEvent(viewModel: BaseViewModel<*, *, E>, send: () -> Unit): E {
        var event: E? = null
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            viewModel.persistedUiEvents.collect { it.contentIfNotHandled?.let { e -> event = e } }
        }
        send()
        waitUntil { event != null }
        job.cancel()
        return event!!
    }

    @Test
    fun theTimelineShowsTabsHeaderAndTransactions() {
        val viewModel = graph.timeline()
        viewModel.processIntent(LoadData)
        waitUntil { viewModel.currentState.completeItems.isNotEmpty() }
        val state = viewModel.currentState

        assertEquals(listOf(PaymentTimelineTab.Incomplete, PaymentTimelineTab.Complete), state.tabs)
        assertEquals(R.string.payment_timeline_header_remaining_amount_label, state.headerItems.first().label)
        assertEquals("2/12", (state.headerItems[1] as PaymentTimelineHeaderItem.Text).value)
        val complete = state.completeItems.filterIsInstance<PaymentTimelineListItem.Payment>()
        assertEquals(listOf("tx-2", "tx-1"), complete.map { it.transactionId })
        val next = state.incompleteItems.first() as PaymentTimelineListItem.Payment
        assertEquals("tx-3" to PaymentButtonType.PayInstallment, next.transactionId to next.buttonType)
        assertEquals(PaymentTimelineListItem.Faq, state.incompleteItems.last())

        val event = nextUiEvent(viewModel) { viewModel.processIntent(ClickPaymentItem("tx-3", PaymentButtonType.PayInstallment)) }
        assertEquals(NavigateToTransactionDetails("tx-3", isNextPayment = true), event)
    }

    @Test
    fun aTransactionShowsItsDetailsAndBreakdown() {
        val timeline = graph.timeline()
        timeline.processIntent(LoadData)
        waitUntil { timeline.currentState.completeItems.isNotEmpty() }
        val viewModel = graph.details()
        viewModel.processIntent(LoadDetails("tx-3", isNextPayment = true))
        waitUntil { viewModel.currentState.items.any { it is TransactionDetailItem.Total } }

        val details = viewModel.currentState.items.filterIsInstance<TransactionDetailItem.Detail>()
        assertEquals(listOf("Rent", "Utilities"), details.map { it.title })
        assertTrue(viewModel.currentState.items.first() is TransactionDetailItem.Title)
    }

    @Test
    fun invoicesAreListedAndOpenAsPdf() {
        val timeline = graph.timeline()
        timeline.processIntent(LoadData)
        waitUntil { timeline.currentState.completeItems.isNotEmpty() }
        val toInvoices = nextUiEvent(timeline) { timeline.processIntent(ClickInvoices("tx-1", ClickInvoicesSource.UNDERLINE_BUTTON)) }
        assertEquals(NavigateToInvoices("tx-1"), toInvoices)
        val none = nextUiEvent(timeline) { timeline.processIntent(ClickInvoices("tx-3", ClickInvoicesSource.UNDERLINE_BUTTON)) }
        assertTrue(none is ShowSnackbar)

        val viewModel = graph.invoices()
        viewModel.processIntent(LoadInvoices("tx-1"))
        waitUntil { viewModel.currentState.items.isNotEmpty() }
        val invoice = viewModel.currentState.items.last() as InvoiceListItem.Invoice
        assertEquals("https://www.rentals.example/invoices/inv-1.pdf", invoice.url)
        assertEquals(OpenPdf(invoice.url), nextUiEvent(viewModel) { viewModel.processIntent(ClickInvoice(invoice.url)) })
    }

    @Test
    fun theHostedFormOpensForAnOutstandingAmountAndAFailedPaymentShowsTheFailure() {
        val viewModel = graph.paymentForm()
        viewModel.processIntent(LoadForm("tx-3"))
        waitUntil { viewModel.currentState.contentType == PaymentFormContentType.Data }
        assertEquals("https://pay.rentals.example/forms/tx-3", viewModel.currentState.url)

        viewModel.processIntent(CompletePayment("https://pay.rentals.example/forms/tx-3/failed"))
        assertEquals(
            PaymentFormContentType.Failed(R.string.payment_form_payment_failure_decription),
            viewModel.currentState.contentType,
        )

        // A paid transaction's form is refused by the backend.
        val paid = graph.paymentForm()
        paid.processIntent(LoadForm("tx-1"))
        waitUntil { paid.currentState.contentType is PaymentFormContentType.Failed }
    }
}
