/*
 * Renders the payment timeline screen with Jetpack Compose: the screen reads state from
 * PaymentTimelineViewModel, routes the view model's UI events to navigation and message callbacks,
 * and turns user clicks into intents passed to processIntent. PaymentTimelineContent is stateless.
 * It draws a scaffold whose body holds a header and a tabbed pager, and draws a loader above the
 * scaffold. Each pager page shows either a list of payment, divider and FAQ rows or an empty slate
 * for its tab. The pager keeps a local selected-tab index and the pager's settled page in step in
 * both directions. Previews drive the stateless parts with fixed data.
 */
package com.soldevik.paymenttimeline.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.label.BgLabelStyle
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.scaffold.ScaffoldToolbarType
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.paymenttimeline.R
import com.soldevik.paymenttimeline.arch.viewmodel.ClickFaq
import com.soldevik.paymenttimeline.arch.viewmodel.ClickInvoices
import com.soldevik.paymenttimeline.arch.viewmodel.ClickInvoicesSource
import com.soldevik.paymenttimeline.arch.viewmodel.ClickPayInstallment
import com.soldevik.paymenttimeline.arch.viewmodel.ClickPaymentItem
import com.soldevik.paymenttimeline.arch.viewmodel.ClickTab
import com.soldevik.paymenttimeline.arch.viewmodel.LoadData
import com.soldevik.paymenttimeline.arch.viewmodel.NavigateToInvoices
import com.soldevik.paymenttimeline.arch.viewmodel.NavigateToPaymentForm
import com.soldevik.paymenttimeline.arch.viewmodel.NavigateToTransactionDetails
import com.soldevik.paymenttimeline.arch.viewmodel.NavigateToUrl
import com.soldevik.paymenttimeline.arch.viewmodel.PaymentTimelineState
import com.soldevik.paymenttimeline.arch.viewmodel.PaymentTimelineTab
import com.soldevik.paymenttimeline.arch.viewmodel.PaymentTimelineViewModel
import com.soldevik.paymenttimeline.arch.viewmodel.ShowInvoiceFetchError
import com.soldevik.paymenttimeline.arch.viewmodel.ShowSnackbar
import com.soldevik.paymenttimeline.ui.items.DueLabel
import com.soldevik.paymenttimeline.ui.items.PaymentButtonType
import com.soldevik.paymenttimeline.ui.items.PaymentTimelineHeaderItem
import com.soldevik.paymenttimeline.ui.items.PaymentTimelineListItem
import com.soldevik.priceformatter.DetailedFormattedPrice
import com.soldevik.ui.Slate
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

/**
 * Applied to the scaffold so UI tests can find the screen by tag.
 */
const val PAYMENT_TIMELINE_SCREEN_TAG = "payment_timeline_screen_tag"

/**
 * Shared by the tab row, list dividers and the empty slate so their horizontal insets line up.
 */
val HorizontalPadding = 16.dp
/**
 * The list uses this as top padding and doubles it at the bottom, giving 16dp above the first row
 * and 32dp below the last.
 */
val ItemsVerticalPadding = 16.dp

/**
 * Connects the view model to the stateless content. The toolbar's up action goes straight to
 * onNavigateUp without reaching the view model. Every other user action is wrapped in an intent
 * for processIntent, and each event from the view model is sent to exactly one of the callbacks.
 */
@Composable
internal fun PaymentTimelineScreen(
    onNavigateUp: () -> Unit,
    onNavigateToUrl: (url: String) -> Unit,
    onNavigateToTransactionDetails: (transactionId: String, isNextPayment: Boolean) -> Unit,
    onNavigateToPaymentForm: (transactionId: String) -> Unit,
    onNavigateToInvoices: (transactionId: String) -> Unit,
    onShowInvoiceFetchFailure: (transactionId: String) -> Unit,
    onShowSnackbar: (message: TextResource) -> Unit,
    viewModel: PaymentTimelineViewModel,
) {
    // The state is read by delegation, so this composable recomposes whenever the view model
    // publishes a new PaymentTimelineState.
    val state by viewModel.collectAsState()
    // Each event type maps one-to-one to a callback and passes on only that event's payload, such
    // as the transaction id or the URL.
    viewModel.observePersistedUIEvents { uiEvent ->
        when (uiEvent) {
            is NavigateToTransactionDetails ->
                onNavigateToTransactionDetails(uiEvent.transactionId, uiEvent.isNextPayment)

            is NavigateToPaymentForm ->
                onNavigateToPaymentForm(uiEvent.transactionId)

            is NavigateToUrl ->
                onNavigateToUrl(uiEvent.url)

            is ShowSnackbar ->
                onShowSnackbar(uiEvent.message)

            is ShowInvoiceFetchError ->
                onShowInvoiceFetchFailure(uiEvent.transactionId)

            is NavigateToInvoices ->
                onNavigateToInvoices(uiEvent.transactionId)
        }
    }
    // Calling processIntent directly in the composable body would send LoadData again on every
    // recomposition, so the initial load request goes through OnceEffect instead.
    OnceEffect {
        viewModel.processIntent(LoadData)
    }
    // Colours the system bars while this screen is in composition and resets them when it leaves.
    PaymentTimelineSystemBars()
    // Each lambda wraps its argument in the matching intent. Invoice clicks that reach this level
    // are always tagged with ClickInvoicesSource.UNDERLINE_BUTTON.
    PaymentTimelineContent(
        state = state,
        onClickNavigationIcon = onNavigateUp,
        onClickTab = { viewModel.processIntent(ClickTab(it)) },
        onClickFaq = { viewModel.processIntent(ClickFaq) },
        onClickPaymentItem = { transactionId, paymentButtonType -> viewModel.processIntent(ClickPaymentItem(transactionId, paymentButtonType)) },
        onClickPayInstallment = { viewModel.processIntent(ClickPayInstallment(it)) },
        onClickInvoices = {
            viewModel.processIntent(
                ClickInvoices(
                    transactionId = it,
                    source = ClickInvoicesSource.UNDERLINE_BUTTON
                )
            )
        }
    )
}

/**
 * Takes plain state and callbacks and holds no view model, so previews and tests can render it
 * with fixed data.
 */
@Composable
fun PaymentTimelineContent(
    state: PaymentTimelineState,
    onClickNavigationIcon: () -> Unit,
    onClickTab: (PaymentTimelineTab) -> Unit,
    onClickFaq: () -> Unit,
    onClickPaymentItem: (String, PaymentButtonType?) -> Unit,
    onClickPayInstallment: (String) -> Unit,
    onClickInvoices: (String) -> Unit,
) {
    // The Box stacks its children, and the Loader is declared after the scaffold, so it draws on
    // top of the scaffold's content.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        BgScaffold(
            title = stringResource(id = R.string.payment_timeline_title),
            modifier = Modifier.testTag(tag = PAYMENT_TIMELINE_SCREEN_TAG),
            toolbarType = ScaffoldToolbarType.SmallToolbar,
            onClickNavigationIcon = onClickNavigationIcon,
            scaffoldBackgroundColor = BgTheme.bgSurfaceColors.surfaceTertiary
        ) {
            // Until header items exist, the scaffold shows only its toolbar and background, with
            // no header and no pager. For example, a state with isLoading true and empty
            // headerItems shows just the toolbar with the loader over it.
            if (state.headerItems.isEmpty()) return@BgScaffold

            // The header and the pager are passed as separate slots. The whole body is given
            // fillMaxSize.
            PaymentTimelineLayout(
                header = {
                    PaymentTimelineContentHeader(state = state)
                },
                content = {
                    PaymentTimelinePager(
                        state = state,
                        onClickTab = onClickTab,
                        onClickFaq = onClickFaq,
                        onClickPaymentItem = onClickPaymentItem,
                        onClickPayInstallment = onClickPayInstallment,
                        onClickInvoices = onClickInvoices
                    )
                },
                modifier = Modifier.fillMaxSize()
            )
        }
        // The loader sits outside the scaffold, so it is still shown when the early return above
        // leaves the scaffold body empty.
        Loader(isLoading = state.isLoading)
    }
}

/**
 * Paints the status and navigation bars with the colour from getHeaderBackgroundColor and restores
 * them to transparent on dispose, so the next screen does not inherit that colour.
 */
@Composable
private fun PaymentTimelineSystemBars() {
    val systemUiController = rememberSystemUiController()
    val backgroundColor = getHeaderBackgroundColor()
    // Keyed on the controller only, so the colour is applied when the controller is first
    // remembered or replaced, not on every recomposition.
    DisposableEffect(systemUiController) {
        systemUiController.setSystemBarsColor(color = backgroundColor)
        onDispose {
            // Runs when the screen leaves composition or the controller key changes.
            systemUiController.setSystemBarsColor(color = Color.Transparent)
        }
    }
}

/**
 * Keeps two sources of truth, selectedTabIndex for the tab row and pagerState for swipes, and
 * syncs them with two effects. Example: tapping tab 1 sets the index to 1, which animates the
 * pager to page 1. When the page settles at 1, the second effect writes 1 again, which changes
 * nothing. Swiping to page 0 settles at 0 and sets the index to 0, so the scroll effect targets
 * the page already shown. Only taps call onClickTab, never swipes.
 */
@Composable
internal fun PaymentTimelinePager(
    state: PaymentTimelineState,
    onClickTab: (PaymentTimelineTab) -> Unit,
    onClickFaq: () -> Unit,
    onClickPaymentItem: (String, PaymentButtonType?) -> Unit,
    onClickPayInstallment: (String) -> Unit,
    onClickInvoices: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts at the first tab. Plain remember keeps it across recompositions but not when the
    // activity is recreated.
    val selectedTabIndex = remember { mutableIntStateOf(0) }
    // The page count lambda reads state.tabs.size, so the pager's page count follows the current
    // tab list.
    val pagerState = rememberPagerState { state.tabs.size }

    // Keyed on the index, so a new tap cancels any running scroll animation and starts one toward
    // the new page.
    LaunchedEffect(selectedTabIndex.intValue) {
        // Scroll the pager to the selected tab
        pagerState.animateScrollToPage(selectedTabIndex.intValue)
    }

    // Keep the selected tab in step with the page the pager settles on, including after a swipe.
    LaunchedEffect(pagerState.settledPage) {
        selectedTabIndex.intValue = pagerState.settledPage
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The tab row is shown only when there are at least two tabs. With a single tab, only the
        // pager's one page is visible.
        AnimatedVisibility(visible = state.tabs.size > 1) {
            // The titles are resolved from each tab's string resource in list order, so index i in
            // the row matches state.tabs[i] and page i.
            PaymentTimelineTabs(
                modifier = Modifier.padding(horizontal = HorizontalPadding),
                selectedIndex = selectedTabIndex.intValue,
                items = state.tabs.map { tab -> stringResource(tab.titleRes) },
                onSelectionChange = { index ->
                    selectedTabIndex.intValue = index
                    onClickTab(state.tabs[index])
                }
            )
        }
        // Each page looks up its tab by page index, so the order of state.tabs sets both the page
        // order and the tab order.
        HorizontalPager(
            state = pagerState
        ) { pageIndex ->
            val tab = state.tabs[pageIndex]
            PaymentTimelinePage(
                tab = tab,
                list = when (tab) {
                    // Each tab shows its own list from the state. The when covers both tab values,
                    // so no other branch is needed.
                    PaymentTimelineTab.Complete -> state.completeItems
                    PaymentTimelineTab.Incomplete -> state.incompleteItems
                },
                onClickFaq = onClickFaq,
                onClickPaymentItem = onClickPaymentItem,
                onClickPayInstallment = onClickPayInstallment,
                onClickInvoices = onClickInvoices
            )
        }
    }
}

/**
 * Shows one tab's rows, or that tab's empty-state slate when its list has no items.
 */
@Composable
private fun PaymentTimelinePage(
    tab: PaymentTimelineTab,
    list: List<PaymentTimelineListItem>,
    onClickFaq: () -> Unit,
    onClickPaymentItem: (String, PaymentButtonType?) -> Unit,
    onClickPayInstallment: (String) -> Unit,
    onClickInvoices: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Cross-fades whenever the list passed in differs from the previous one. For example, when a
    // tab's items go from empty to filled, the empty slate fades out while the list fades in.
    AnimatedContent(
        targetState = list,
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        },
        label = "payment timeline page animation"
    ) { targetList ->
        if (targetList.isEmpty()) {
            // The icon and the description both come from the tab, so each tab can have its own
            // empty message.
            EmptyPage(
                emptyPageIcon = tab.emptyPageIcon,
                emptyPageDescription = stringResource(tab.emptyPageDescriptionRes),
                modifier = modifier
            )
        } else {
            PaymentTimelineList(
                items = targetList,
                onClickFaq = onClickFaq,
                onClickPaymentItem = onClickPaymentItem,
                onClickPayInstallment = onClickPayInstallment,
                onClickInvoices = onClickInvoices,
                modifier = modifier
            )
        }
    }
}

/**
 * A lazy list that draws one row per item in the order given.
 */
@Composable
private fun PaymentTimelineList(
    items: List<PaymentTimelineListItem>,
    onClickFaq: () -> Unit,
    onClickPaymentItem: (String, PaymentButtonType?) -> Unit,
    onClickPayInstallment: (String) -> Unit,
    onClickInvoices: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxSize lets the list scroll within the pager page. The bottom padding is doubled to
    // 32dp to leave space below the last row.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            top = ItemsVerticalPadding,
            bottom = ItemsVerticalPadding * 2,
        )
    ) {
        // No key is given, so rows are identified by their position in the list.
        items(items = items) { item ->
            PaymentTimelineListItem(
                item = item,
                onClickFaq = onClickFaq,
                onClickPaymentItem = onClickPaymentItem,
                onClickPayInstallment = onClickPayInstallment,
                onClickInvoices = onClickInvoices,
            )
        }
    }
}

/**
 * Chooses how to draw a row from the item's type. Payment rows receive all the click callbacks,
 * while FAQ rows need only onClickFaq.
 */
@Composable
internal fun PaymentTimelineListItem(
    item: PaymentTimelineListItem,
    onClickFaq: () -> Unit,
    onClickPaymentItem: (String, PaymentButtonType?) -> Unit,
    onClickPayInstallment: (String) -> Unit,
    onClickInvoices: (String) -> Unit,
) {
    when (item) {
        is PaymentTimelineListItem.Payment ->
            PaymentItem(
                item = item,
                onClick = onClickPaymentItem,
                onClickPayInstallment = onClickPayInstallment,
                onClickInvoices = onClickInvoices,
            )

        // Divider and Faq are matched by equality rather than with is, because they are used as
        // single values.
        PaymentTimelineListItem.Divider ->
            BgDivider(modifier = Modifier.padding(horizontal = HorizontalPadding))

        PaymentTimelineListItem.Faq ->
            FaqItem(onClick = onClickFaq)
    }
}

/**
 * Centres the slate in all the space the page gives it and insets it by the shared horizontal
 * padding.
 */
@Composable
internal fun EmptyPage(
    emptyPageIcon: DrawableResource.Illustration,
    emptyPageDescription: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Slate(
            icon = emptyPageIcon,
            message = emptyPageDescription,
            modifier = Modifier.padding(horizontal = HorizontalPadding)
        )
    }
}

/**
 * Fades the indicator in and out as the loading state changes. Nothing is drawn when isLoading is
 * false.
 */
@Composable
internal fun Loader(isLoading: Boolean) {
    AnimatedVisibility(visible = isLoading, enter = fadeIn(), exit = fadeOut()) {
        LoaderIndicator()
    }
}

/**
 * Renders the full content with four header items, Incomplete as the first tab and an empty
 * Complete list, so swiping to the second page shows the empty slate.
 */
@Preview
@Composable
private fun PaymentTimelinePreview() {
    // The header items must be non-empty, or PaymentTimelineContent returns early and the preview
    // shows only the toolbar.
    val headerItems = listOf(
        PaymentTimelineHeaderItem.Amount(
            useLargeFonts = true,
            value = DetailedFormattedPrice(price = "$10,000.00", decimalsPart = ".00"),
            label = R.string.payment_timeline_header_remaining_amount_label
        ),
        PaymentTimelineHeaderItem.Text(
            useLargeFonts = true,
            value = "5/10",
            label = R.string.payment_timeline_header_paid_installments_label
        ),
        PaymentTimelineHeaderItem.Amount(
            useLargeFonts = false,
            value = DetailedFormattedPrice(price = "$20,000.00", decimalsPart = ".00"),
            label = R.string.payment_timeline_header_total_amount_label
        ),
        PaymentTimelineHeaderItem.Amount(
            useLargeFonts = false,
            value = DetailedFormattedPrice(price = "$10,000.00", decimalsPart = ".00"),
            label = R.string.payment_timeline_header_paid_amount_label
        )
    )
    BgTheme {
        // The first payment has a due label and a PayInstallment button. The other two have
        // neither, so one preview covers both row layouts.
        PaymentTimelineContent(
            state = PaymentTimelineState(
                isLoading = false,
                headerItems = headerItems,
                showCorporateSaleInfo = false,
                tabs = listOf(PaymentTimelineTab.Incomplete, PaymentTimelineTab.Complete),
                completeItems = emptyList(),
                incompleteItems = listOf(
                    PaymentTimelineListItem.Payment(
                        transactionId = "1",
                        title = TextResource.fromText(text = "Due - Reservation fee"),
                        amount = DetailedFormattedPrice(price = "$1000.00", decimalsPart = ".00"),
                        date = TextResource.fromText(text = "on Tue 25 Mar 2023"),
                        dueLabel = DueLabel(
                            text = TextResource.fromText(text = "Due in 7 days"),
                            labelStyle = BgLabelStyle.ALERT
                        ),
                        buttonType = PaymentButtonType.PayInstallment,
                        strikeThroughPrice = false
                    ),
                    PaymentTimelineListItem.Divider,
                    PaymentTimelineListItem.Payment(
                        transactionId = "2",
                        title = TextResource.fromText(text = "Due - Reservation fee"),
                        amount = DetailedFormattedPrice(price = "$1000.00", decimalsPart = ".00"),
                        date = TextResource.fromText(text = "on Tue 25 Mar 2023"),
                        dueLabel = null,
                        buttonType = null,
                        strikeThroughPrice = false
                    ),
                    PaymentTimelineListItem.Divider,
                    PaymentTimelineListItem.Payment(
                        transactionId = "3",
                        title = TextResource.fromText(text = "Due - Reservation fee"),
                        amount = DetailedFormattedPrice(price = "$1000.00", decimalsPart = ".00"),
                        date = TextResource.fromText(text = "on Tue 25 Mar 2023"),
                        dueLabel = null,
                        buttonType = null,
                        strikeThroughPrice = false
                    ),
                    PaymentTimelineListItem.Divider,
                    PaymentTimelineListItem.Faq,
                )
            ),
            onClickNavigationIcon = {},
            onClickTab = {},
            onClickFaq = {},
            onClickPaymentItem = { _, _ -> },
            onClickPayInstallment = {},
            onClickInvoices = {}
        )
    }
}

/**
 * Shows the list rows on their own, without the scaffold, header or pager, on a primary surface
 * background.
 */
@Preview
@Composable
private fun PaymentTimelineListPreview() {
    val items = listOf(
        PaymentTimelineListItem.Payment(
            transactionId = "1",
            title = TextResource.fromText(text = "Due - Reservation fee"),
            amount = DetailedFormattedPrice(price = "$1000.00", decimalsPart = ".00"),
            date = TextResource.fromText(text = "on Tue 25 Mar 2023"),
            dueLabel = DueLabel(
                text = TextResource.fromText(text = "Due in 7 days"),
                labelStyle = BgLabelStyle.ALERT,
            ),
            buttonType = PaymentButtonType.PayInstallment,
            strikeThroughPrice = false
        ),
        PaymentTimelineListItem.Divider,
        PaymentTimelineListItem.Payment(
            transactionId = "2",
            title = TextResource.fromText(text = "Due - Reservation fee"),
            amount = DetailedFormattedPrice(price = "$1000.00", decimalsPart = ".00"),
            date = TextResource.fromText(text = "on Tue 25 Mar 2023"),
            dueLabel = null,
            buttonType = null,
            strikeThroughPrice = false
        ),
        PaymentTimelineListItem.Divider,
        PaymentTimelineListItem.Faq,
    )
    // The Box supplies a background because PaymentTimelineList draws none of its own.
    BgTheme {
        Box(
            modifier = Modifier.background(BgTheme.bgSurfaceColors.surfacePrimary),
            contentAlignment = Alignment.TopStart
        ) {
            PaymentTimelineList(
                items = items,
                onClickFaq = {},
                onClickPaymentItem = { _, _ -> },
                onClickPayInstallment = {},
                onClickInvoices = {}
            )
        }
    }
}

/**
 * Shows the slate the Complete tab uses when its list is empty.
 */
@Preview
@Composable
private fun EmptyPagePreview() {
    BgTheme {
        EmptyPage(
            emptyPageIcon = PaymentTimelineTab.Complete.emptyPageIcon,
            emptyPageDescription = stringResource(PaymentTimelineTab.Complete.emptyPageDescriptionRes)
        )
    }
}

/**
 * Shows the loader in its visible state.
 */
@Preview
@Composable
fun LoaderPreview() {
    BgTheme {
        Loader(isLoading = true)
    }
}
