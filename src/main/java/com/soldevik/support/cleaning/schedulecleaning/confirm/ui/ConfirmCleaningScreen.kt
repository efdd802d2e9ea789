/*
 * Renders the confirmation step for scheduling a cleaning, built with Jetpack Compose.
 * ConfirmCleaningScreen reads the view model's state and hands each one-off event to a host
 * navigation callback. It also sends LoadData on start and turns every user action into an intent
 * passed to processIntent. ConfirmCleaningContent crossfades on state.contentType between a
 * spinner, three error slates and the data list, and the data list passes the state's items to
 * confirmCleaningItems inside a LazyColumn. The pricing sections share PricedItemList, which draws
 * each PricingDetailItem kind as a row, while the payment sections share PayWithTitle and the
 * submit items share SubmitRequestItemLayout.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.city.Country
import com.soldevik.compose.extensions.appendAndStylePartOfText
import com.soldevik.compose.extensions.asAnnotatedString
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.button.GhostButton
import com.soldevik.designsystem.compose.button.UnderlineButton
import com.soldevik.designsystem.compose.button.UnderlineButtonStyle
import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.CellBody
import com.soldevik.designsystem.compose.cell.CellCaption
import com.soldevik.designsystem.compose.cell.CellStartAccessory
import com.soldevik.designsystem.compose.cell.CellTitle
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.IconWithBackground
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.icon.Illustration
import com.soldevik.designsystem.compose.icon.IllustrationSize
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorSize
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.scaffold.ScaffoldToolbarType
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.text.BgTextField
import com.soldevik.designsystem.compose.text.BgTextFieldSize
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.payments.providers.googlepay.ui.GooglePayButton
import com.soldevik.payments.providers.googlepay.ui.GooglePayMark
import com.soldevik.priceformatter.DetailedFormattedPrice
import com.soldevik.strings.R as StringsR
import com.soldevik.support.R
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ClickAddPaymentMethod
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ClickEditPaymentMethod
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ClickRetryLoadData
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ClickTermsAndConditions
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ConfirmCleaningContentType
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ConfirmCleaningState
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ConfirmCleaningViewModel
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ExecuteErrorAction
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ExitCleaningFlow
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.LoadData
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.MessageTextChange
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.NavigateBack
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.NavigateBackIntent
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.NavigateToCleaningList
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.NavigateToPaymentMethods
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.NavigateToSessionList
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.OpenUrl
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.PayAndSubmitCleaningRequest
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.PayWithIyzico
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.PayWithPlaid
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.PayWithStripe
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ShowNegativeSnackbar
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.SubmitCleaningRequest
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ViewAllSessions
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.PricingDetailItem
import com.soldevik.support.cleaning.schedulecleaning.ui.PricedItemRow
import com.soldevik.textresource.asTextResource
import com.soldevik.textresource.composeString
import com.soldevik.ui.Slate
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.OnceOffState
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

private const val COLLAPSE_THRESHOLD = 3

// Test tags for the confirm cleaning screen.
const val TERMS_AND_CONDITIONS_TAG = "terms_and_conditions_url_tag"
/**
 * Each value below is also written out as a literal string in the testTag calls further down, so a
 * changed value must be changed in both places or tests that look nodes up by these constants will
 * no longer find them.
 */
const val CONFIRM_CLEANING_ROOT_TAG = "confirm_cleaning_root_tag"
const val CONFIRM_CLEANING_LIST_TAG = "confirm_cleaning_list_tag"
const val CONFIRM_CLEANING_SERVICES_TAG = "confirm_cleaning_services_tag"
const val CONFIRM_CLEANING_STARTS_TAG = "confirm_cleaning_starts_tag"
const val CONFIRM_CLEANING_ENDS_TAG = "confirm_cleaning_ends_tag"
const val CONFIRM_CLEANING_FREQUENCY_TAG = "confirm_cleaning_frequency_tag"
const val CONFIRM_CLEANING_SESSIONS_LIST_TAG = "confirm_cleaning_sessions_list_tag"
const val CONFIRM_CLEANING_VIEW_ALL_BUTTON_TAG = "confirm_cleaning_view_all_button_tag"
const val CONFIRM_CLEANING_PRICES_PER_SESSION_LIST_TAG =
    "confirm_cleaning_prices_per_session_list_tag"
const val CONFIRM_CLEANING_PRICE_PER_SESSION_TAG = "confirm_cleaning_price_per_session_tag"
const val CONFIRM_CLEANING_TOTAL_PRICE_TAG = "confirm_cleaning_total_price_tag"
const val CONFIRM_CLEANING_SUBTOTALS_LIST_TAG = "confirm_cleaning_subtotals_list_tag"
const val CONFIRM_CLEANING_CANCELLATION_POLICY_TEXT_TAG =
    "confirm_cleaning_cancellation_policy_text_tag"
const val CONFIRM_CLEANING_SUBMIT_BUTTON_TAG = "confirm_cleaning_submit_button_tag"
const val CONFIRM_CLEANING_CHANGE_PAYMENT_METHOD_TAG = "confirm_cleaning_change_payment_method_tag"
const val CONFIRM_CLEANING_IYZICO_PAYMENT_METHOD_TAG = "confirm_cleaning_iyzico_payment_method_tag"
const val CONFIRM_CLEANING_ADD_PAYMENT_METHOD_TAG = "confirm_cleaning_add_payment_method_tag"
const val CONFIRM_CLEANING_CHANGE_PAYMENT_METHOD_BUTTON_TAG =
    "confirm_cleaning_change_payment_method_button_tag"
const val CONFIRM_CLEANING_ADD_PAYMENT_METHOD_BUTTON_TAG =
    "confirm_cleaning_add_payment_method_button_tag"

// Wires the view model's events and intents to the content.
@Composable
fun ConfirmCleaningScreen(
    onExitCleaningFlow: () -> Unit,
    onNavigateUp: () -> Unit,
    onNavigateToSessionList: () -> Unit,
    onNavigateToCleaningList: (String?, Boolean) -> Unit,
    onNavigateToPaymentMethods: () -> Unit,
    onOpenUrl: (String) -> Unit,
    onNavigateToPlaid: () -> Unit,
    onNavigateToStripe: (Country) -> Unit,
    onNavigateToIyzico: (String, String, String) -> Unit,
    onShowNegativeSnackBar: (TextResource) -> Unit,
    viewModel: ConfirmCleaningViewModel = hiltViewModel(),
) {
    // Delegated read of the view model's state, so every new state the view model emits recomposes
    // the screen with the new contentType, items and text.
    val state by viewModel.collectAsState()

    // Each event is handed to exactly one host callback. NavigateBack is matched by type, while
    // ExitCleaningFlow, NavigateToSessionList, NavigateToPaymentMethods and PayWithPlaid are
    // matched by equality and so are compared as single values.
    viewModel.observePersistedUIEvents { event ->
        when (event) {
            is NavigateBack -> onNavigateUp()
            ExitCleaningFlow -> onExitCleaningFlow()
            NavigateToSessionList -> onNavigateToSessionList()
            is NavigateToCleaningList -> {
                // The optional id of the newly created item and the paid flag go to the host in
                // this order, matching the (String?, Boolean) callback type.
                onNavigateToCleaningList(event.newItemId, event.isPaidCleaning)
            }

            NavigateToPaymentMethods -> onNavigateToPaymentMethods()
            is OpenUrl -> onOpenUrl(event.url)
            PayWithPlaid -> onNavigateToPlaid()
            is PayWithStripe -> onNavigateToStripe(event.country)
            is PayWithIyzico -> onNavigateToIyzico(event.redirectUrl, event.successUrl, event.failureUrl)
            is ShowNegativeSnackbar -> onShowNegativeSnackBar(event.message)
        }
    }

    // LoadData is sent from OnceEffect rather than straight from the composable body, because the
    // body runs again on every recomposition triggered by a new state.
    OnceEffect { viewModel.processIntent(LoadData) }

    // This handler intercepts system back and sends NavigateBackIntent, so system back and
    // in-screen closing through onNavigateUp both reach the view model's back logic.
    BackHandler(true) { viewModel.processIntent(NavigateBackIntent) }

    // onRetrySubmitCleaningClick and onSubmitRequestClick both send SubmitCleaningRequest, so
    // either control starts the same submission. Only onPayAndSubmitRequestClick sends
    // PayAndSubmitCleaningRequest.
    ConfirmCleaningContent(
        confirmCleaningState = state,
        onRetryClick = { viewModel.processIntent(ClickRetryLoadData) },
        onRetrySubmitCleaningClick = { viewModel.processIntent(SubmitCleaningRequest) },
        onErrorButtonClick = { viewModel.processIntent(ExecuteErrorAction) },
        onNavigateUp = { viewModel.processIntent(NavigateBackIntent) },
        onViewAllClick = { viewModel.processIntent(ViewAllSessions) },
        onSubmitRequestClick = { viewModel.processIntent(SubmitCleaningRequest) },
        onPayAndSubmitRequestClick = { viewModel.processIntent(PayAndSubmitCleaningRequest) },
        onTextChange = { viewModel.processIntent(MessageTextChange(it)) },
        onClickTermsAndConditions = { viewModel.processIntent(ClickTermsAndConditions) },
        onAddPaymentCardClick = { viewModel.processIntent(ClickAddPaymentMethod) },
        onEditPaymentCardClick = { viewModel.processIntent(ClickEditPaymentMethod) },
    )
}

/**
 * Holds no state of its own. Everything shown comes from confirmCleaningState, and every user
 * action leaves through one of the callbacks, which ConfirmCleaningScreen maps to intents.
 */
@Composable
internal fun ConfirmCleaningContent(
    confirmCleaningState: ConfirmCleaningState,
    onRetryClick: () -> Unit,
    onRetrySubmitCleaningClick: () -> Unit,
    onErrorButtonClick: () -> Unit,
    onNavigateUp: () -> Unit,
    onViewAllClick: () -> Unit,
    onSubmitRequestClick: () -> Unit,
    onPayAndSubmitRequestClick: () -> Unit,
    onTextChange: (String) -> Unit,
    onClickTermsAndConditions: () -> Unit,
    onAddPaymentCardClick: () -> Unit,
    onEditPaymentCardClick: () -> Unit,
) {
    // Crossfade animates only when contentType changes, so a new item list inside Data updates in
    // place without a fade. In the error branches, takeIf turns the retry label into null when
    // showRetry is false, so the slate gets no button text. During a fade, the outgoing content is
    // drawn from its own contentType value, so a Loading message stays correct as it fades out.
    Crossfade(
        targetState = confirmCleaningState.contentType,
        label = "confirm cleaning crossfade"
    ) { contentType ->
        when (contentType) {
            is ConfirmCleaningContentType.Loading -> Loading(contentType.message)

            is ConfirmCleaningContentType.ErrorFetchingPreview -> Error(
                illustration = Icons.Illustrations.construction,
                title = null,
                message = stringResource(R.string.confirm_cleaning_error_message),
                onNavigateUp = onNavigateUp,
                onActionClick = onRetryClick,
                buttonText = stringResource(R.string.confirm_cleaning_error_button).takeIf { contentType.showRetry },
            )

            is ConfirmCleaningContentType.ErrorSubmittingCleaning -> Error(
                illustration = Icons.Illustrations.construction,
                title = null,
                message = stringResource(R.string.confirm_cleaning_submit_error_message),
                onNavigateUp = onNavigateUp,
                onActionClick = onRetrySubmitCleaningClick,
                buttonText = stringResource(R.string.confirm_cleaning_error_button).takeIf { contentType.showRetry },
            )

            // Data is matched by equality as a single value and has no fields of its own. Its
            // title, text, items, expansion flag and scroll request are therefore read from
            // confirmCleaningState, not from contentType.
            ConfirmCleaningContentType.Data -> ConfirmCleaningData(
                title = stringResource(confirmCleaningState.title),
                text = confirmCleaningState.text,
                shouldExpandSessions = confirmCleaningState.shouldExpandSessions,
                items = confirmCleaningState.items,
                scrollToPosition = confirmCleaningState.scrollToPosition,
                onNavigateUp = onNavigateUp,
                onViewAllClick = onViewAllClick,
                onSubmitRequestClick = onSubmitRequestClick,
                onPayAndSubmitRequestClick = onPayAndSubmitRequestClick,
                onTextChange = onTextChange,
                onClickTermsAndConditions = onClickTermsAndConditions,
                onAddPaymentCardClick = onAddPaymentCardClick,
                onEditPaymentCardClick = onEditPaymentCardClick,
            )

            is ConfirmCleaningContentType.ErrorProcessingPayment -> Error(
                illustration = DrawableResource.Illustration(contentType.paymentErrorResources.icon),
                title = stringResource(contentType.paymentErrorResources.title),
                message = stringResource(contentType.paymentErrorResources.message),
                onNavigateUp = onNavigateUp,
                onActionClick = onErrorButtonClick,
                buttonText = contentType.paymentErrorResources.action?.let { stringResource(it) }
            )
        }
    }
}

/**
 * Builds the scaffold with the state's title and a LazyColumn of the confirm items. It also drives
 * that column's scroll from the state's one-off scroll request.
 */
@Composable
private fun ConfirmCleaningData(
    title: String,
    text: String,
    shouldExpandSessions: Boolean,
    items: List<ConfirmCleaningItem>,
    scrollToPosition: OnceOffState<Int?>,
    onNavigateUp: () -> Unit,
    onViewAllClick: () -> Unit,
    onSubmitRequestClick: () -> Unit,
    onPayAndSubmitRequestClick: () -> Unit,
    onTextChange: (String) -> Unit,
    onClickTermsAndConditions: () -> Unit,
    onAddPaymentCardClick: () -> Unit,
    onEditPaymentCardClick: () -> Unit,
) {
    // The list state is remembered inside the crossfaded Data content. After a switch to loading
    // or an error and back, it is created again and the list starts at the top.
    val lazyListState = rememberLazyListState()

    // Scroll to the requested position only once per emitted value.
    LaunchedEffect(scrollToPosition) {
        // The effect restarts whenever a different scrollToPosition value arrives. A null position
        // means no scroll is requested, and the index counts entries emitted by
        // confirmCleaningItems; for example, 4 scrolls so the fifth entry is at the top.
        scrollToPosition.contentIfNotHandled?.let { position ->
            lazyListState.animateScrollToItem(index = position)
        }
    }

    // This literal tag equals CONFIRM_CLEANING_ROOT_TAG, and the list's tag equals
    // CONFIRM_CLEANING_LIST_TAG. The 32dp vertical content padding keeps the first and last
    // entries away from the toolbar and the screen bottom.
    BgScaffold(
        modifier = Modifier.testTag("confirm_cleaning_root_tag"),
        title = title,
        onNavigateUp = onNavigateUp
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .testTag("confirm_cleaning_list_tag")
                .fillMaxSize(),
            state = lazyListState,
            contentPadding = PaddingValues(vertical = 32.dp),
            content = {
                confirmCleaningItems(
                    items = items,
                    text = text,
                    onTextChange = onTextChange,
                    onViewAllClick = onViewAllClick,
                    shouldExpandSessions = shouldExpandSessions,
                    onSubmitRequestClick = onSubmitRequestClick,
                    onPayAndSubmitRequestClick = onPayAndSubmitRequestClick,
                    onAddPaymentCardClick = onAddPaymentCardClick,
                    onEditPaymentCardClick = onEditPaymentCardClick,
                    onClickTermsAndConditions = onClickTermsAndConditions,
                )
            }
        )
    }
}

/**
 * Per-session breakdown: the services rows, a divider, then one row with the price of a single
 * session, all spaced 16dp apart.
 */
@Composable
private fun ServicesSection(
    price: DetailedFormattedPrice,
    list: List<PricingDetailItem>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {

        // Tagged like the services list in AdHocRequestDetailsItem, so one test tag finds the
        // services rows in both the periodic and the ad hoc layout.
        PricedItemList(
            list = list,
            modifier = Modifier.testTag("confirm_cleaning_prices_per_session_list_tag"),
        )

        BgDivider(color = BgTheme.bgSurfaceColors.surfaceTertiary)

        PricedItemRow(
            text = stringResource(R.string.confirm_cleaning_request_details_perice_per_session).asAnnotatedString(),
            price = price,
            modifier = Modifier.testTag("confirm_cleaning_price_per_session_tag"),
        )
    }
}

/**
 * Sessions block of a periodic request: a heading, the session rows, optional subtotals, a divider
 * and the total price row, which uses larger type.
 */
@Composable
private fun SessionsSection(
    price: DetailedFormattedPrice,
    list: List<PricingDetailItem>,
    subtotals: List<PricingDetailItem>,
    expanded: Boolean,
    sessionsVisible: Boolean,
    onViewAllClick: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        BgText(
            text = stringResource(R.string.confirm_cleaning_request_details_sessions),
            style = BgTheme.typography.h4,
            modifier = Modifier.padding(bottom = 24.dp)
        )

        AnimatedVisibility(visible = sessionsVisible) {
        }

        // Longer session lists are shown collapsed behind a "view all" toggle
        if (list.size <= 3) {
            PricedItemList(
                list = list,
                modifier = Modifier.testTag("confirm_cleaning_sessions_list_tag"),
            )
        } else {
            // More than three sessions take this branch. For example, 3 sessions are all listed by
            // PricedItemList, while 4 start collapsed to the first 3 with a view-all button.
            ExpandableSessions(
                items = list,
                expanded = expanded,
                onViewAllClick = onViewAllClick,
            )
        }

        // The subtotals and their own divider appear only when the list is non-empty, and they
        // animate in or out when it changes between empty and non-empty.
        AnimatedVisibility(visible = subtotals.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                BgDivider(color = BgTheme.bgSurfaceColors.surfaceTertiary)

                PricedItemList(list = subtotals)
            }
        }

        BgDivider(
            modifier = Modifier.padding(vertical = 16.dp),
        )

        // Here price is the request's total, not the per-session price ServicesSection shows. h4
        // and subtitle1 make this row stand out from the rows above it.
        PricedItemRow(
            text = stringResource(R.string.confirm_cleaning_request_details_total).asAnnotatedString(),
            price = price,
            modifier = Modifier.testTag("confirm_cleaning_total_price_tag"),
            style = BgTheme.typography.h4,
            secondaryStyle = BgTheme.typography.subtitle1,
        )
    }
}

/**
 * Keeps no expansion state of its own. The list grows only when the caller passes expanded as
 * true, and the button sends onViewAllClick up instead of toggling anything locally, with no way
 * to collapse again from here.
 */
@Composable
private fun ExpandableSessions(
    items: List<PricingDetailItem>,
    expanded: Boolean,
    onViewAllClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // If the sessions are not expanded we only show the first 3 items
    val displayItems = if (expanded) items else items.take(3)

    // animateContentSize animates the height change when the list grows from three rows to all of
    // them.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box stacks the gradient over the list, so the cover aligned to the bottom fades out
        // the last visible session rows.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Uses the same tag as the short-list branch, so tests find the sessions under one tag
            // whether or not the list is collapsible.
            PricedItemList(
                displayItems,
                Modifier.testTag("confirm_cleaning_sessions_list_tag")
            )

            /**
             * Gradient cover over the bottom of the collapsed list
             */
            SessionsGradientCover(
                visible = !expanded
            )
        }

        // Shown only while collapsed. The label is formatted with items.size, the full count and
        // not the three rows shown, so 7 sessions give a label built with 7.
        AnimatedVisibility(visible = !expanded) {
            UnderlineButton(
                text = stringResource(R.string.confirm_cleaning_view_all, items.size),
                modifier = Modifier.testTag("confirm_cleaning_view_all_button_tag"),
                style = UnderlineButtonStyle.BOLD,
                onClick = onViewAllClick
            )
        }
    }
}

/**
 * Declared on BoxScope because align(Alignment.BottomCenter) is only available inside a Box. It
 * must be called from the Box in ExpandableSessions.
 */
@Composable
private fun BoxScope.SessionsGradientCover(visible: Boolean) {
    // Brush.verticalGradient runs from the first color at the top to the last at the bottom. Going
    // from fully transparent surfacePrimary to opaque surfacePrimary makes the rows fade into that
    // color.
    val gradient = listOf(
        BgTheme.bgSurfaceColors.surfacePrimary.copy(alpha = 0f),
        BgTheme.bgSurfaceColors.surfacePrimary
    )

    val gradientBrush = Brush.verticalGradient(gradient)

    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.align(Alignment.BottomCenter)
    ) {
        // An 80dp tall, full-width strip painted with the gradient, laid over the list and not
        // below it.
        Spacer(
            modifier = Modifier
                .background(brush = gradientBrush)
                .fillMaxWidth()
                .height(80.dp)
        )
    }
}

/**
 * Draws the rows in list order, each kind in its own form, 16dp apart. An empty list yields a
 * Column with no children.
 */
@Composable
private fun PricedItemList(
    list: List<PricingDetailItem>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        list.forEach {
            // Picks the row form by item kind: a fee row styles its fee, an included row shows the
            // free label instead of a price, and a priced row shows plain text.
            when (it) {
                is PricingDetailItem.FeeItem -> {
                    /**
                     * Example Case: "Bed Linens and Towels" - "Fee 2$"
                     * The fee is appended to the text and styled as caption1
                     */
                    PricedItemRow(
                        text = buildAnnotatedString {
                            // The caption1 style is turned into a span so that only the fee part
                            // of the row text is drawn smaller.
                            val spanStyle = BgTheme.typography.caption1.toSpanStyle()
                            // The fee string is computed once and used both inside the full text
                            // and as the part to style, so the two always match.
                            val fee = it.fee.composeString()
                            // The fee is appended after a space. For example, text "Bed Linens and
                            // Towels" and fee "2$" give "Bed Linens and Towels 2$", with only "2$"
                            // in caption1.
                            appendAndStylePartOfText(
                                fullText = "${it.text.composeString()} $fee",
                                partOfTheText = fee to spanStyle
                            )
                        },
                        price = it.price
                    )
                }
                is PricingDetailItem.IncludedItem -> {
                    /**
                     * Included items will have no price
                     */
                    IncludedItemRow(text = it.text.composeString())
                }
                is PricingDetailItem.PricedItem -> {
                    // A priced item is shown as plain text with its price and no styled part.
                    PricedItemRow(text = it.text.composeString().asAnnotatedString(), price = it.price)
                }
            }
        }
    }
}

/**
 * Row for an item with no price. It carries the priced_item root, title and price tags, with the
 * price slot holding the free label.
 */
@Composable
private fun IncludedItemRow(
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .testTag("priced_item_root_tag")
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) lets the title take the remaining width and wrap, keeping the free label
        // pinned at the end.
        BgText(
            text = text,
            style = BgTheme.typography.body1,
            modifier = Modifier
                .testTag("priced_item_title_tag")
                .weight(1f)
        )
        BgText(
            text = stringResource(R.string.confirm_cleaning_request_details_free),
            style = BgTheme.typography.body1,
            modifier = Modifier.testTag("priced_item_price_tag")
        )
    }
}

/**
 * Card-stack icon beside the invoice note. The text is weighted so it wraps next to the icon
 * instead of pushing it away.
 */
@Composable
internal fun InvoiceMessage(modifier: Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        BgIcon(imageVector = Icons.cardStack)
        BgText(
            text = stringResource(R.string.confirm_cleaning_request_details_invoice_info),
            style = BgTheme.typography.body2,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Controlled field: value is the state's text, and each edit goes to onTextChange, which
 * ConfirmCleaningScreen sends as MessageTextChange. The field shows the edit once the view model
 * returns it in state.
 */
@Composable
internal fun AddMessage(
    text: String,
    onTextChange: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(stringResource(R.string.confirm_cleaning_add_message_title))
        val label = stringResource(R.string.confirm_cleaning_add_message_item_label)
        val placeholder = stringResource(R.string.confirm_cleaning_add_message_item_hint)
        // fromMinLines(5) keeps the field at least five lines tall even while empty.
        BgTextField(
            value = text,
            placeholder = placeholder,
            label = label,
            size = BgTextFieldSize.Specified.fromMinLines(5),
            onValueChange = onTextChange
        )
    }
}

/**
 * Section with a heading and the policy sentence. The timeframe is placed into the sentence and
 * then bolded.
 */
@Composable
internal fun CancellationPolicyItem(
    policy: ConfirmCleaningItem.CancellationPolicy,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle(stringResource(R.string.confirm_cleaning_cancellation_policy_title))

        BgText(
            text = buildAnnotatedString {
                // The timeframe is resolved twice, once as the format argument and once as the
                // part to bold, so both calls must give the same string. For example, "24 hours"
                // is inserted into the sentence and that same substring is bolded.
                appendAndStylePartOfText(
                    text = stringResource(
                        R.string.confirm_cleaning_cancellation_policy_text,
                        policy.timeframe.composeString(),
                    ),
                    // The timeframe part of the text is rendered in bold
                    partOfText = policy.timeframe.composeString() to BgTheme.typography.body2.copy(
                        fontWeight = FontWeight.Bold,
                    ).toSpanStyle(),
                )
            },
            style = BgTheme.typography.body2,
            modifier = Modifier.testTag("confirm_cleaning_cancellation_policy_text_tag"),
        )
    }
}

/**
 * Plain submit button inside the shared layout. The click goes to onSubmitRequestClick, and the
 * terms line appears above it only when showTermsAndConditions is set.
 */
@Composable
internal fun SubmitRequestItem(
    text: String,
    showTermsAndConditions: Boolean,
    onSubmitRequestClick: () -> Unit,
    onClickTermsAndConditions: () -> Unit,
) {
    SubmitRequestItemLayout(
        onClickTermsAndConditions = onClickTermsAndConditions,
        showTermsAndConditions = showTermsAndConditions,
        content = {
            DefaultButton(
                text = text,
                onClick = onSubmitRequestClick,
                modifier = Modifier
                    .testTag("confirm_cleaning_submit_button_tag")
                    .fillMaxWidth()
            )
        }
    )
}

/**
 * Same layout with a GooglePayButton in place of the plain button. It carries the same submit tag,
 * so tests find the submit control whichever variant is shown.
 */
@Composable
internal fun SubmitRequestWithGooglePayItem(
    showTermsAndConditions: Boolean,
    onSubmitRequestClick: () -> Unit,
    onClickTermsAndConditions: () -> Unit,
) {
    SubmitRequestItemLayout(
        onClickTermsAndConditions = onClickTermsAndConditions,
        showTermsAndConditions = showTermsAndConditions,
        content = {
            GooglePayButton(
                onClick = onSubmitRequestClick,
                modifier = Modifier
                    .testTag("confirm_cleaning_submit_button_tag")
                    .fillMaxWidth()
            )
        }
    )
}

/**
 * Places the optional terms line above the submit control, which is passed in as content, both
 * centered and spaced 24dp apart.
 */
@Composable
private fun SubmitRequestItemLayout(
    showTermsAndConditions: Boolean,
    onClickTermsAndConditions: () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The terms line animates in and out as showTermsAndConditions changes, instead of
        // appearing abruptly.
        AnimatedVisibility(
            visible = showTermsAndConditions,
        ) {
            TermsAndConditions(onClickTermsAndConditions)
        }
        content()
    }
}

/**
 * Heavy 6dp separator with 32dp above and below, used to divide whole sections of the list.
 */
@Composable
internal fun DividerItem() {
    BgDivider(
        modifier = Modifier.padding(vertical = 32.dp),
        color = BgTheme.bgSurfaceColors.surfaceTertiary,
        thickness = 6.dp,
    )
}

/**
 * The start row is always shown, with a label taken from item.startDateTitle. Frequency, end date
 * and services rows appear only when their values are non-null.
 */
@Composable
internal fun SummaryItem(
    item: ConfirmCleaningItem.Summary,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        SummaryCell(
            title = stringResource(item.startDateTitle),
            body = item.startDate,
            modifier = Modifier.testTag("confirm_cleaning_starts_tag"),
        )

        // Frequency is resolved through composeString, while endDate and services are already
        // plain strings and are shown as they are.
        item.frequency?.let {
            SummaryCell(
                title = stringResource(R.string.confirm_cleaning_summary_frequency),
                body = it.composeString(),
                modifier = Modifier.testTag("confirm_cleaning_frequency_tag"),
            )
        }

        item.endDate?.let {
            SummaryCell(
                title = stringResource(R.string.confirm_cleaning_summary_ends),
                body = it,
                modifier = Modifier.testTag("confirm_cleaning_ends_tag"),
            )
        }
        item.services?.let {
            SummaryCell(
                title = stringResource(R.string.confirm_cleaning_summary_add_on_services),
                body = it,
                modifier = Modifier.testTag("confirm_cleaning_services_tag"),
            )
        }
    }
}

/**
 * Full-width cell with a title above a body text, used for each summary row.
 */
@Composable
private fun SummaryCell(
    modifier: Modifier,
    title: String,
    body: String,
) {
    BgCell(
        body = CellBody.Text(body),
        title = CellTitle.Text(title),
        modifier = modifier.fillMaxWidth(),
    )
}

/**
 * Shared h3 heading, so every section title on this screen looks the same.
 */
@Composable
private fun SectionTitle(
    title: String,
) {
    BgText(
        text = title,
        typography = BgTheme.typography.h3,
    )
}

/**
 * Centered spinner. The message below it is drawn only when resource is non-null, so null shows
 * the spinner alone.
 */
@Composable
private fun Loading(
    resource: TextResource?,
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            BgProgressIndicator(size = BgProgressIndicatorSize.Regular)
            resource?.let {
                BgText(
                    text = it.composeString(),
                    typography = BgTheme.typography.body1,
                )
            }
        }
    }
}

/**
 * Error slate in its own scaffold with a small toolbar. The title is null for the fetch and submit
 * errors, and a null buttonText is passed on as it is.
 */
@Composable
private fun Error(
    illustration: DrawableResource.Illustration,
    title: String?,
    message: String,
    onNavigateUp: () -> Unit,
    onActionClick: () -> Unit,
    buttonText: String?,
) {
    // The close icon calls onNavigateUp, which in ConfirmCleaningScreen sends NavigateBackIntent,
    // the same intent as system back.
    BgScaffold(
        toolbarType = ScaffoldToolbarType.SmallToolbar,
        icon = Icons.close,
        onIconClick = onNavigateUp,
    ) { contentPadding ->
        Slate(
            icon = illustration,
            title = title,
            description = message,
            buttonText = buttonText,
            onButtonClick = onActionClick,
            // Shift the content up by the toolbar's top padding
            modifier = Modifier
                .offset(y = -contentPadding.calculateTopPadding())
                .padding(horizontal = 20.dp)
                .fillMaxSize(),
        )
    }
}

// Add-payment-method section: the title, a row with the add button, and the card brands.
@Composable
internal fun AddPaymentMethod(
    modifier: Modifier = Modifier,
    onAddPaymentCardClick: () -> Unit,
    showFirstBrand: Boolean,
    showSecondBrand: Boolean,
) {
    // The literal tag equals CONFIRM_CLEANING_ADD_PAYMENT_METHOD_TAG. The heading and the add row
    // sit 24dp apart.
    Column(
        modifier = modifier.testTag("confirm_cleaning_add_payment_method_tag"),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        PayWithTitle()
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BgText(
                    text = stringResource(StringsR.string.cleaning_preview_screen_payment_section_add_payment_method),
                    style = BgTheme.typography.body1,
                    modifier = Modifier.weight(1f),
                )
                // The add button sends onAddPaymentCardClick, which ConfirmCleaningScreen maps to
                // ClickAddPaymentMethod.
                GhostButton(
                    text = stringResource(StringsR.string.cleaning_preview_screen_payment_section_add_button),
                    onClick = onAddPaymentCardClick,
                    modifier = Modifier.testTag("confirm_cleaning_add_payment_method_button_tag"),
                )
            }
            // The arguments are positional. showFirstBrand fills CardBrands' showBankIcon and
            // showSecondBrand fills showGooglePay, so the first flag controls the bank icon and
            // the second the Google Pay mark.
            CardBrands(showFirstBrand, showSecondBrand)
        }
    }
}

/**
 * Shows the chosen payment method: the heading, then a row with an icon chosen by resource type,
 * the method text and a change button.
 */
@Composable
internal fun ChangePaymentMethod(
    text: String,
    icon: DrawableResource,
    onEditPaymentCardClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.testTag(
            tag = "confirm_cleaning_change_payment_method_tag",
        ),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        PayWithTitle()
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A BgIcon resource is drawn at the big size and an Illustration at 48dp, so different
            // icon kinds fill a similar space.
            when (icon) {
                // Animated illustrations are not shown here.
                is DrawableResource.AnimatedIllustration -> Unit
                is DrawableResource.BgIcon -> BgIcon(
                    icon = icon,
                    size = BgIconSize.Big,
                )
                // The bank icon is shown whatever icon with background is given.
                is DrawableResource.IconWithBackground -> IconWithBackground(
                    icon = Icons.WithBackground.bank,
                    size = BgIconSize.Big,
                )
                is DrawableResource.Illustration -> Illustration(
                    illustration = icon,
                    size = IllustrationSize.Custom(48.dp),
                )
            }
            // The weighted text takes the remaining width, pushing the change button to the end of
            // the row.
            BgText(
                text = text,
                textStyle = BgTheme.typography.body1,
                modifier = Modifier.weight(1f),
            )

            // The change button sends onEditPaymentCardClick, which ConfirmCleaningScreen maps to
            // ClickEditPaymentMethod.
            UnderlineButton(
                text = stringResource(id = com.soldevik.strings.R.string.cleaning_preview_screen_payment_section_change_button),
                modifier = Modifier.testTag(
                    tag = "confirm_cleaning_change_payment_method_button_tag",
                ),
                style = UnderlineButtonStyle.BOLD,
                onClick = onEditPaymentCardClick,
            )
        }
    }
}

/**
 * Google Pay version of the chosen-method row. It uses the same two tags as ChangePaymentMethod,
 * so tests treat both as the change-method row.
 */
@Composable
internal fun GooglePayPaymentMethod(
    modifier: Modifier = Modifier,
    onEditPaymentCardClick: () -> Unit,
) {
    Column(
        modifier = modifier.testTag(
            tag = "confirm_cleaning_change_payment_method_tag",
        ),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        PayWithTitle()
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            GooglePayMark()
            BgText(
                text = stringResource(id = com.soldevik.payments.R.string.payments_google_pay_label),
                textStyle = BgTheme.typography.body1,
                modifier = Modifier.weight(1f),
            )

            UnderlineButton(
                text = stringResource(id = com.soldevik.strings.R.string.cleaning_preview_screen_payment_section_change_button),
                modifier = Modifier.testTag(
                    tag = "confirm_cleaning_change_payment_method_button_tag",
                ),
                style = UnderlineButtonStyle.BOLD,
                onClick = onEditPaymentCardClick,
            )
        }
    }
}

// Row of accepted card brands, optionally followed by the Google Pay mark and a bank icon.
@Composable
private fun CardBrands(showBankIcon: Boolean, showGooglePay: Boolean) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The three brand illustrations are always shown at 32dp. Only the Google Pay mark and the
        // bank icon after them depend on the flags, in that order.
        Illustration(
            modifier = Modifier.padding(horizontal = 4.dp),
            illustration = DrawableResource.Illustration(Icons.visa.resId),
            size = IllustrationSize.Custom(32.dp)
        )
        Illustration(
            modifier = Modifier.padding(horizontal = 4.dp),
            illustration = DrawableResource.Illustration(Icons.masterCard.resId),
            size = IllustrationSize.Custom(32.dp)
        )
        Illustration(
            modifier = Modifier.padding(horizontal = 4.dp),
            illustration = DrawableResource.Illustration(Icons.americanExpress.resId),
            size = IllustrationSize.Custom(32.dp)
        )
        if (showGooglePay) GooglePayMark()
        if (showBankIcon) {
            BgIcon(
                modifier = Modifier.padding(4.dp),
                icon = Icons.bank,
                size = BgIconSize.Medium
            )
        }
    }
}

/**
 * Builds one text from the first terms string, a space and the second string. Only the second
 * string is bolded, underlined and marked with the URL tag, and the tap goes to
 * onClickTermsAndConditions.
 */
@Composable
fun TermsAndConditions(onClickTermsAndConditions: () -> Unit) {
    val termsAndConditionsText = buildAnnotatedString {
        // The literal tag equals TERMS_AND_CONDITIONS_TAG.
        val termsAndConditionsUrlTag = "terms_and_conditions_url_tag"
        // This string is used both as the end of the displayed text and as the part to style, so
        // the styled span always matches what is shown.
        val termsAndConditionsUrl = stringResource(
            StringsR.string.cleaning_preview_screen_terms_and_conditions_2
        )

        appendAndStylePartOfText(
            text =
                stringResource(StringsR.string.cleaning_preview_screen_terms_and_conditions_1) +
                    " " + termsAndConditionsUrl,
            urlTag = termsAndConditionsUrlTag,
            stylePart = Pair(
                first = termsAndConditionsUrl,
                second = SpanStyle(
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                )
            )
        )
    }

    BgText(
        text = termsAndConditionsText,
        style = BgTheme.typography.body2,
        onClick = { onClickTermsAndConditions() },
        textAlign = TextAlign.Center
    )
}

/**
 * Cell for this payment option. fee names the part of the title to draw in caption1, the caption
 * holds the card info text and a credit card icon sits at the start. It takes no click handler.
 */
@Composable
internal fun IyzicoPaymentMethod(
    text: TextResource,
    fee: TextResource,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.testTag("confirm_cleaning_iyzico_payment_method_tag"),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        PayWithTitle()
        BgCell(
            title = CellTitle.Annotated(
                text = buildAnnotatedString {
                    appendAndStylePartOfText(
                        text = text.composeString(),
                        stylePart = Pair(
                            fee.composeString(),
                            BgTheme.typography.caption1.toSpanStyle()
                        )
                    )
                }
            ),
            caption = CellCaption.Text(
                text = stringResource(
                    id = StringsR.string.cleaning_preview_screen_payment_section_credit_debit_card_info
                )
            ),
            startAccessory = CellStartAccessory.ElevatedIcon(
                icon = Icons.WithBackground.creditCard
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * A clickable summary of what is paid: the price, a subtitle and an optional icon, with the Google
 * Pay mark when useGooglePay is set. Clicks are ignored while loading.
 */
@Composable
private fun SummaryButton(
    isLoading: Boolean,
    onClick: () -> Unit,
    footerTitlePrice: CellTitle,
    subtitle: TextResource,
    icon: DrawableResource.IconWithBackground? = null,
    useGooglePay: Boolean = false,
) {
    // The whole row is the click target. The weighted cell fills the width, so the optional Google
    // Pay mark sits at the end.
    Row(
        modifier = Modifier.clickable(enabled = !isLoading, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null icon gives no start accessory, so the price and subtitle begin at the start edge.
        BgCell(
            modifier = Modifier.weight(1f),
            title = footerTitlePrice,
            caption = CellCaption.Text(subtitle.composeString()),
            startAccessory = icon?.let { CellStartAccessory.ElevatedIcon(it) },
            endAccessory = null,
        )
        if (useGooglePay) GooglePayMark()
    }
}

/**
 * The summary shown before a payment method is chosen, with the add icon.
 */
@Composable
private fun AddPaymentMethodSummaryButton(
    isLoading: Boolean,
    onClick: () -> Unit,
    footerTitlePrice: CellTitle,
    subtitle: TextResource,
) = SummaryButton(isLoading, onClick, footerTitlePrice, subtitle, Icons.WithBackground.add)

/**
 * Shared heading for the payment sections, so the add, change, Google Pay and Iyzico variants all
 * start with the same title.
 */
@Composable
private fun PayWithTitle() {
    BgText(
        text = stringResource(StringsR.string.cleaning_preview_screen_payment_section_title),
        style = BgTheme.typography.h3
    )
}

/**
 * Preview of SummaryButton with the add icon and a sample price, on the default surface with
 * padding and scrolling.
 */
@Preview
@Composable
fun SubmitRequestItemPreview() {
    BgTheme {
        Column(
            modifier = Modifier
                .background(BgTheme.colors.bgSurfaceDefault)
                .padding(24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The add-method string resource is wrapped with asTextResource, because SummaryButton
            // resolves the subtitle itself.
            SummaryButton(
                isLoading = false,
                onClick = { },
                footerTitlePrice = CellTitle.Text("$5000"),
                subtitle = StringsR.string.cleaning_preview_screen_payment_section_add_payment_method.asTextResource(),
                icon = Icons.WithBackground.add
            )
        }
    }
}

/**
 * Same preview with useGooglePay set, showing the mark at the end of the row.
 */
@Preview
@Composable
fun SubmitRequestWithGooglePayItemPreview() {
    BgTheme {
        Column(
            modifier = Modifier
                .background(BgTheme.colors.bgSurfaceDefault)
                .padding(24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            SummaryButton(
                isLoading = false,
                onClick = { },
                footerTitlePrice = CellTitle.Text("$5000"),
                subtitle = StringsR.string.cleaning_preview_screen_payment_section_add_payment_method.asTextResource(),
                icon = Icons.WithBackground.add,
                useGooglePay = true
            )
        }
    }
}

/**
 * Preview of AddPaymentMethodSummaryButton, which fills in the add icon itself.
 */
@Preview
@Composable
fun AddPaymentMethodPreview() {
    BgTheme {
        Column(
            modifier = Modifier
                .background(BgTheme.colors.bgSurfaceDefault)
                .padding(24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            AddPaymentMethodSummaryButton(
                isLoading = false,
                onClick = { },
                footerTitlePrice = CellTitle.Text("$5000"),
                subtitle = StringsR.string.cleaning_preview_screen_payment_section_add_payment_method.asTextResource()
            )
        }
    }
}

/**
 * Preview of the chosen-method row with a credit card icon and sample text.
 */
@Preview
@Composable
fun ChangePaymentMethodPreview() {
    BgTheme {
        ChangePaymentMethod(
            text = "Pay with New Bank Card",
            icon = Icons.creditCard,
            onEditPaymentCardClick = {}
        )
    }
}

/**
 * Preview of the Google Pay chosen-method row.
 */
@Preview
@Composable
fun GooglePayPaymentMethodPreview() {
    BgTheme {
        GooglePayPaymentMethod(
            onEditPaymentCardClick = {}
        )
    }
}

/**
 * Preview of the Iyzico cell with sample text and a sample fee.
 */
@Preview
@Composable
fun IyizoPaymentMethodPreview() {
    BgTheme {
        IyzicoPaymentMethod(
            text = TextResource.fromText("İyzico Test"),
            fee = TextResource.fromText("+$100.00")
        )
    }
}

/**
 * Periodic request block: the heading, the per-session services and price, the sessions with
 * subtotals and total, then the invoice note when requested.
 */
@Composable
internal fun PeriodicRequestDetailsItem(
    details: ConfirmCleaningItem.PeriodicRequestDetails,
    isExpanded: Boolean,
    onViewAllClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        SectionTitle(title = stringResource(details.title))

        ServicesSection(
            price = details.pricePerSession,
            list = details.services,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
        )

        // SessionsSection gets the total price, while ServicesSection above gets the per-session
        // price. isExpanded is passed through as the collapse flag for long session lists.
        SessionsSection(
            price = details.totalPrice,
            list = details.sessions,
            subtotals = details.subtotals,
            expanded = isExpanded,
            sessionsVisible = details.hasExcludedBankHolidays,
            onViewAllClick = onViewAllClick,
            modifier = Modifier.fillMaxWidth(),
        )

        // The invoice note animates in only when details.showInvoiceInfo is set.
        AnimatedVisibility(visible = details.showInvoiceInfo) {
            InvoiceMessage(modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * Block for a single request: the heading, services, optional subtotals, a divider and the total,
 * with no sessions section.
 */
@Composable
internal fun AdHocRequestDetailsItem(item: ConfirmCleaningItem.AdHocRequestDetails) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        SectionTitle(title = stringResource(item.title))
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            PricedItemList(
                list = item.services,
                modifier = Modifier.testTag("confirm_cleaning_prices_per_session_list_tag"),
            )

            // Subtotals and their divider appear only when the list is non-empty, and they carry
            // their own subtotals tag.
            AnimatedVisibility(visible = item.subtotals.isNotEmpty()) {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    BgDivider(color = BgTheme.bgSurfaceColors.surfaceTertiary)
                    PricedItemList(
                        list = item.subtotals,
                        modifier = Modifier.testTag("confirm_cleaning_subtotals_list_tag"),
                    )
                }
            }

            BgDivider(color = BgTheme.bgSurfaceColors.surfaceTertiary)
            // The total row uses the same tag and styles as in SessionsSection, so tests and
            // layout treat both totals alike.
            PricedItemRow(
                text = stringResource(R.string.confirm_cleaning_request_details_total)
                    .asAnnotatedString(),
                price = item.totalPrice,
                modifier = Modifier.testTag("confirm_cleaning_total_price_tag"),
                style = BgTheme.typography.h4,
                secondaryStyle = BgTheme.typography.subtitle1,
            )
        }
        // The invoice note is shown only when item.showInvoiceInfo is set, as in the periodic
        // block.
        AnimatedVisibility(visible = item.showInvoiceInfo) {
            InvoiceMessage(modifier = Modifier.fillMaxWidth())
        }
    }
}
