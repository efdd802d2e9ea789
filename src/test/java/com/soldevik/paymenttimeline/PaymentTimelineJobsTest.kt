/*
 * Exercises the payment timeline from its view models up to navigation under Robolectric. The
 * view-model tests take view models from a PaymentTimelineGraph built over the BackendRule, send
 * intents, and then wait on currentState or on a one-off event captured by nextUiEvent. The
 * Compose tests render screens through show, look up unmerged semantics nodes by test tag, and
 * invoke click or page actions directly, idling the main looper after each one. The navigation
 * test wires a NavHostController with navigators that only record destinations, then drives the
 * module's navigator from a bare fragment.
 */
package com.soldevik.paymenttimeline

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.paymenttimeline.transactiondetails.ui.TRANSACTION_MAIN_BUTTON_TAG
import com.soldevik.paymenttimeline.transactiondetails.ui.TransactionDetailsScreen
import com.soldevik.paymenttimeline.ui.PAYMENT_TIMELINE_ITEM_TAG
import com.soldevik.paymenttimeline.ui.PAYMENT_TIMELINE_PAY_BUTTON_TAG
import com.soldevik.paymenttimeline.ui.PAYMENT_TIMELINE_TAB_TAG
import com.soldevik.paymenttimeline.ui.PaymentTimelineScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.soldevik.guestapp.di.paymenttimeline.PaymentTimelineModule
import com.soldevik.navigation.navigate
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.soldevik.guestapp.R as AppR
import com.soldevik.guestapp.features.myplace.R as MyPlaceR
import com.soldevik.paymenttimeline.invoices.arch.viewmodel.LoadData as LoadInvoices
import com.soldevik.paymenttimeline.paymentform.arch.viewmodel.LoadData as LoadForm
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.LoadData as LoadDetails

@RunWith(RobolectricTestRunner::class)
class PaymentTimelineJobsTest {

    @get:Rule val rule = BackendRule()

    /**
     * Lazy, so the graph is built when a test body first reads it. JUnit has applied the rule by
     * then, whereas field initializers run before the rule is applied.
     */
    private val graph by lazy { PaymentTimelineGraph(rule) }

    /**
     * Runs at construction, before any view model exists. From then on, work dispatched to
     * Dispatchers.Main runs eagerly on the calling thread. JUnit builds a new instance for every
     * test, so this runs again before each one.
     */
    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    /**
     * Puts the real Main dispatcher back so the replacement does not leak into other test classes.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /** The next one-off event [viewModel] persists after [send]. */
    private fun <E : Any> nextUiEvent(viewModel: BaseViewModel<*, *, E>, send: () -> Unit): E {
        // Only events whose contentIfNotHandled is non-null are kept. If several arrive before the
        // wait ends, the last one wins.
        var event: E? = null
        // With an unconfined dispatcher the collector starts inside launch itself, so the
        // subscription exists before send runs and an event emitted synchronously by send is still
        // seen.
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            viewModel.persistedUiEvents.collect { it.contentIfNotHandled?.let { e -> event = e } }
        }
        send()
        waitUntil { event != null }
        // Stops the collector so it cannot consume events meant for a later nextUiEvent call on
        // the same view model.
        job.cancel()
        return event!!
    }

    @Test
    fun theTimelineShowsTabsHeaderAndTransactions() {
        val viewModel = graph.timeline()
        // Loading is asynchronous, so a non-empty completeItems list is the signal that data has
        // arrived.
        viewModel.processIntent(LoadData)
        waitUntil { viewModel.currentState.completeItems.isNotEmpty() }
        val state = viewModel.currentState

        assertEquals(listOf(PaymentTimelineTab.Incomplete, PaymentTimelineTab.Complete), state.tabs)
        assertEquals(R.string.payment_timeline_header_remaining_amount_label, state.headerItems.first().label)
        // The progress text reads "2/4" while two payments, tx-2 and tx-1, sit in completeItems.
        assertEquals("2/4", (state.headerItems[1] as PaymentTimelineHeaderItem.Text).value)
        val complete = state.completeItems.filterIsInstance<PaymentTimelineListItem.Payment>()
        // Completed payments are listed with tx-2 ahead of tx-1, the reverse of their id order.
        assertEquals(listOf("tx-2", "tx-1"), complete.map { it.transactionId })
        val next = state.incompleteItems.first() as PaymentTimelineListItem.Payment
        // The head of the incomplete list is tx-3, offered as an installment to pay. The FAQ row
        // closes that list.
        assertEquals("tx-3" to PaymentButtonType.PayInstallment, next.transactionId to next.buttonType)
        assertEquals(PaymentTimelineListItem.Faq, state.incompleteItems.last())

        // Clicking the head of the incomplete list yields a details navigation with isNextPayment
        // set to true.
        val event = nextUiEvent(viewModel) { viewModel.processIntent(ClickPaymentItem("tx-3", PaymentButtonType.PayInstallment)) }
        assertEquals(NavigateToTransactionDetails("tx-3", isNextPayment = true), event)
    }

    @Test
    fun aTransactionShowsItsDetailsAndBreakdown() {
        // The timeline is fully loaded before the details view model is created and asked for
        // tx-3.
        val timeline = graph.timeline()
        timeline.processIntent(LoadData)
        waitUntil { timeline.currentState.completeItems.isNotEmpty() }
        val viewModel = graph.details()
        viewModel.processIntent(LoadDetails("tx-3", isNextPayment = true))
        // The Total row is the signal that the breakdown has been built.
        waitUntil { viewModel.currentState.items.any { it is TransactionDetailItem.Total } }

        val details = viewModel.currentState.items.filterIsInstance<TransactionDetailItem.Detail>()
        // The breakdown rows keep their order, Rent before Utilities, under a Title row that heads
        // the list.
        assertEquals(listOf("Rent", "Utilities"), details.map { it.title })
        assertTrue(viewModel.currentState.items.first() is TransactionDetailItem.Title)
    }

    @Test
    fun invoicesAreListedAndOpenAsPdf() {
        val timeline = graph.timeline()
        timeline.processIntent(LoadData)
        waitUntil { timeline.currentState.completeItems.isNotEmpty() }
        // tx-1 has invoices, so the click navigates to them.
        val toInvoices = nextUiEvent(timeline) { timeline.processIntent(ClickInvoices("tx-1", ClickInvoicesSource.UNDERLINE_BUTTON)) }
        assertEquals(NavigateToInvoices("tx-1"), toInvoices)
        // For tx-3, the outstanding installment, the same click yields a ShowSnackbar instead of a
        // navigation event.
        val none = nextUiEvent(timeline) { timeline.processIntent(ClickInvoices("tx-3", ClickInvoicesSource.UNDERLINE_BUTTON)) }
        assertTrue(none is ShowSnackbar)

        val viewModel = graph.invoices()
        viewModel.processIntent(LoadInvoices("tx-1"))
        waitUntil { viewModel.currentState.items.isNotEmpty() }
        // The cast asserts that the list ends with an Invoice row; the rows before it are of other
        // kinds.
        val invoice = viewModel.currentState.items.last() as InvoiceListItem.Invoice
        assertEquals("https://www.rentals.example/invoices/inv-1.pdf", invoice.url)
        // Clicking an invoice emits OpenPdf carrying that invoice's url unchanged.
        assertEquals(OpenPdf(invoice.url), nextUiEvent(viewModel) { viewModel.processIntent(ClickInvoice(invoice.url)) })
    }

    @Test
    fun theHostedFormOpensForAnOutstandingAmountAndAFailedPaymentShowsTheFailure() {
        val viewModel = graph.paymentForm()
        viewModel.processIntent(LoadForm("tx-3"))
        // Data is the content type that appears once the hosted form's url is known.
        waitUntil { viewModel.currentState.contentType == PaymentFormContentType.Data }
        assertEquals("https://pay.rentals.example/forms/tx-3", viewModel.currentState.url)

        // The state is read straight after the intent with no wait, so the switch to Failed
        // happens within processIntent under the unconfined dispatcher.
        viewModel.processIntent(CompletePayment("https://pay.rentals.example/forms/tx-3/failed"))
        assertEquals(
            PaymentFormContentType.Failed(R.string.payment_form_payment_failure_decription),
            viewModel.currentState.contentType,
        )

        // A paid transaction's form is refused by the backend.
        val paid = graph.paymentForm()
        // tx-1 is already paid, so loading its form ends in the Failed content type rather than
        // Data.
        paid.processIntent(LoadForm("tx-1"))
        waitUntil { paid.currentState.contentType is PaymentFormContentType.Failed }
    }

    /** Shows [content] in an activity and answers its semantics nodes, unmerged. */
    private fun show(content: @Composable () -> Unit): () -> List<SemanticsNode> {
        // setup() takes the activity through create, start and resume, so setContent composes into
        // a visible window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BgTheme(darkTheme = false) { content() } }
        // Idling the main looper lets the first composition and layout run before any node is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // setContent adds its view as the first child of android.R.id.content; that view's own
        // first child is the Compose owner, reached through ViewRootForTest.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // Returns a function rather than a list so every call reads a fresh snapshot after
        // recompositions. Nodes stay unmerged so tags and texts on child nodes stay separate.
        return { (root.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    }

    /**
     * Keeps only nodes whose TestTag equals tag; untagged nodes have no value and never match.
     */
    private fun List<SemanticsNode>.tagged(tag: String) = filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun SemanticsNode.click() {
        // Searches breadth-first from this node, one level of children at a time, and stops when a
        // level is empty. It invokes the first OnClick action it finds directly instead of sending
        // touch input; if no node has one, first throws.
        generateSequence(listOf(this)) { nodes -> nodes.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling afterwards lets the state change and recomposition caused by the click finish
        // before the next query.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theScreensShowTheTimelineAndTheDetailsAndTheirButtonsOpenTheNextScreens() {
        // Records each navigation callback as it fires, so both the order and the arguments can be
        // asserted.
        val opened = mutableListOf<Any>()
        val timeline = show {
            PaymentTimelineScreen(
                onNavigateUp = {}, onNavigateToUrl = { opened += it },
                onNavigateToTransactionDetails = { id, next -> opened += "details $id $next" },
                onNavigateToPaymentForm = { opened += "form $it" }, onNavigateToInvoices = { opened += "invoices $it" },
                onShowInvoiceFetchFailure = {}, onShowSnackbar = {}, viewModel = graph.timeline(),
            )
        }
        // The pay button appears only once the timeline has loaded, so the assertions below wait
        // for it.
        waitUntil { timeline().tagged(PAYMENT_TIMELINE_PAY_BUTTON_TAG).isNotEmpty() }
        // A tab carries its tag on a parent node, and its label is joined from the Text values of
        // its children.
        assertEquals(listOf("Upcoming", "Completed"), timeline().tagged(PAYMENT_TIMELINE_TAB_TAG).map { tab ->
            tab.children.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.joinToString { it.text }
        })
        // The pay button triggers the payment form for tx-3. The first timeline item then triggers
        // its details, with the next-payment flag set.
        timeline().tagged(PAYMENT_TIMELINE_PAY_BUTTON_TAG).single().click()
        timeline().tagged(PAYMENT_TIMELINE_ITEM_TAG).first().click()
        // Two callbacks are expected, one per click, in the order of the clicks.
        waitUntil { opened.size == 2 }
        assertEquals(listOf("form tx-3", "details tx-3 true"), opened)

        val details = show {
            TransactionDetailsScreen(
                transactionId = "tx-3", isNextPayment = true, viewModel = graph.details(), onNavigateUp = {},
                onNavigateToInvoices = {}, onShowInvoiceFetchFailure = {}, onShowSnackbar = {},
                onNavigateToPaymentForm = { opened += "form $it" },
            )
        }
        // The main button appears only after the details have loaded.
        waitUntil { details().tagged(TRANSACTION_MAIN_BUTTON_TAG).isNotEmpty() }
        assertTrue(details().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Utilities" } })
        // The count reaches three because the two earlier entries are still in the list.
        details().tagged(TRANSACTION_MAIN_BUTTON_TAG).single().click()
        waitUntil { opened.size == 3 }
        assertEquals("form tx-3", opened.last())
    }

    @Test
    fun afterASwipeToCompletedTheUpcomingTabLeadsBack() {
        val timeline = show {
            PaymentTimelineScreen(
                onNavigateUp = {}, onNavigateToUrl = {}, onNavigateToTransactionDetails = { _, _ -> },
                onNavigateToPaymentForm = {}, onNavigateToInvoices = {}, onShowInvoiceFetchFailure = {}, onShowSnackbar = {},
                viewModel = graph.timeline(),
            )
        }
        waitUntil { timeline().tagged(PAYMENT_TIMELINE_PAY_BUTTON_TAG).isNotEmpty() }
        // Invokes PageRight on the first node offering it, as a swipe would, moving the pager to
        // the Completed page.
        timeline().first { SemanticsActions.PageRight in it.config }.config[SemanticsActions.PageRight].action!!.invoke()
        // The pay button belongs to the Upcoming page, so its absence shows the pager has moved.
        waitUntil { timeline().tagged(PAYMENT_TIMELINE_PAY_BUTTON_TAG).isEmpty() }
        // The first tab is Upcoming, as the tab order asserted in the previous test shows.
        timeline().tagged(PAYMENT_TIMELINE_TAB_TAG).first().click()
        waitUntil { timeline().tagged(PAYMENT_TIMELINE_PAY_BUTTON_TAG).isNotEmpty() }
    }

    /** Stands for the screen that navigates, with the home graph's controller. */
    class Screen : Fragment() {
        /**
         * A plain FrameLayout is enough: the fragment only needs a view to carry the
         * NavController.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    @Test
    fun myPlaceOpensTheTimelineWhoseLinksReachDetailsInvoicesAndTheForm() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The navigators must be registered before setGraph, because inflating the graph resolves
        // each destination's navigator by name.
        val navController = NavHostController(activity).apply {
            navigatorProvider.addNavigator(Screens())
            navigatorProvider.addNavigator(Dialogs())
            setGraph(AppR.navigation.navigation_home)
        }
        val screen = Screen()
        // commitNow creates the fragment's view synchronously, so requireView below succeeds.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Lookups of the nav controller from the fragment's view now find this controller.
        Navigation.setViewNavController(screen.requireView(), navController)
        val navigator = PaymentTimelineModule.providesPaymentTimelineNavigator()
        // Reads the arguments of whichever entry is on top at the time of the call.
        fun arguments() = navController.currentBackStackEntry!!.arguments!!

        // Navigates by the deep link string from My place resources rather than by destination id.
        screen.navigate(screen.getString(MyPlaceR.string.my_place_payment_timeline_deep_link))
        assertEquals(R.id.fragment_payment_timeline, navController.currentDestination?.id)
        navigator.navigateToTransactionDetails(screen, "tx-3", isNextPayment = true)
        assertEquals(R.id.fragment_transaction_details, navController.currentDestination?.id)
        // Argument keys are prefixed with the target fragment's class name.
        assertEquals("tx-3", arguments().getString("TransactionDetailsBottomSheetFragment_transactionId"))
        assertTrue(arguments().getBoolean("TransactionDetailsBottomSheetFragment_isNextPayment"))
        navigator.navigateToInvoices(screen, "tx-1")
        assertEquals(R.id.fragment_invoices, navController.currentDestination?.id)
        assertEquals("tx-1", arguments().getString("InvoicesBottomSheetFragment_transactionId"))
        navigator.navigateToPaymentForm(screen, "tx-3")
        assertEquals(R.id.fragment_payment_form, navController.currentDestination?.id)
        assertEquals("tx-3", arguments().getString("PaymentFormFragment_transactionId"))
    }
}

/** The screens are not drawn: the navigators only keep where they go. */
@Navigator.Name("fragment")
private class Screens : Navigator<FragmentNavigator.Destination>() {
    /**
     * Only createDestination is overridden, so navigation goes through the base Navigator
     * implementation without creating fragments.
     */
    override fun createDestination() = FragmentNavigator.Destination(this)
}

/**
 * The name ties this navigator to the graph's dialog destinations, as "fragment" does for Screens.
 */
@Navigator.Name("dialog")
private class Dialogs : Navigator<DialogFragmentNavigator.Destination>() {
    override fun createDestination() = DialogFragmentNavigator.Destination(this)
}
