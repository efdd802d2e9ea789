/*
 * Drives the payment timeline screen by turning each intent into state updates, analytics calls
 * and persisted one-shot UI events. On LoadData it reads the reservation once, then combines the
 * timeline and transaction flows and maps them into header, tab and list items written into
 * PaymentTimelineState. Click intents record an analytics action and then emit a navigation or
 * snackbar event. Invoice clicks set isLoading, attempt a remote fetch, read the stored invoices
 * and choose an event from both outcomes before clearing isLoading.
 */
package com.soldevik.paymenttimeline.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.paymenttimeline.R
import com.soldevik.paymenttimeline.analytics.PaymentTimelineAction
import com.soldevik.paymenttimeline.analytics.PaymentTimelineAnalyticsTracker
import com.soldevik.paymenttimeline.analytics.PaymentTimelineViewTitle
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineTransactionsUseCase
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineUseCase
import com.soldevik.paymenttimeline.invoices.arch.FetchInvoicesUseCase
import com.soldevik.paymenttimeline.invoices.arch.ObserveInvoicesUseCase
import com.soldevik.paymenttimeline.ui.items.PaymentButtonType
import com.soldevik.paymenttimeline.ui.items.PaymentTimelineHeaderItemMapper
import com.soldevik.paymenttimeline.ui.items.PaymentTimelineListItemMapper
import com.soldevik.paymenttimeline.ui.items.PaymentTimelineTabMapper
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.urlcreator.WebsiteUrlProvider
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn

internal class PaymentTimelineViewModel @Inject constructor(
    private val observePaymentTimelineUseCase: ObservePaymentTimelineUseCase,
    private val observerPaymentTimelineTransactionsUseCase: ObservePaymentTimelineTransactionsUseCase,
    private val getReservationUseCase: GetReservationUseCase,
    private val fetchInvoicesUseCase: FetchInvoicesUseCase,
    private val observeInvoicesUseCase: ObserveInvoicesUseCase,
    private val paymentTimelineHeaderItemMapper: PaymentTimelineHeaderItemMapper,
    private val paymentTimelineListItemMapper: PaymentTimelineListItemMapper,
    private val paymentTimelineTabMapper: PaymentTimelineTabMapper,
    private val paymentTimelineAnalyticsTracker: PaymentTimelineAnalyticsTracker,
    private val websiteUrlProvider: WebsiteUrlProvider,
) : BaseViewModel<
        PaymentTimelineState,
        PaymentTimelineIntent,
        PaymentTimelineUIEvent
        >() {

    // Nothing is loading and every list is empty until the first combined emission from LoadData
    // fills them.
    override fun initialState(): PaymentTimelineState {
        return PaymentTimelineState(
            isLoading = false,
            headerItems = emptyList(),
            showCorporateSaleInfo = false,
            tabs = emptyList(),
            completeItems = emptyList(),
            incompleteItems = emptyList(),
        )
    }

    // LoadData and ClickFaq are matched by equality as singletons, while the other intents are
    // matched by type so their fields can be read.
    override suspend fun handleIntent(intent: PaymentTimelineIntent) {
        when (intent) {
            LoadData -> handleLoadData()
            is ClickTab -> handleClickTab(intent.tab)
            is ClickPaymentItem -> handleClickPaymentItem(
                transactionId = intent.transactionId,
                paymentButtonType = intent.paymentButtonType
            )
            is ClickPayInstallment -> handleClickPaymentInstallment(intent.transactionId)
            ClickFaq -> handleClickFaq()
            is ClickInvoices -> handleClickInvoices(intent.transactionId, intent.source)
        }
    }

    private suspend fun handleLoadData() {
        paymentTimelineAnalyticsTracker.pageView(PaymentTimelineViewTitle.PAYMENT_TIMELINE)

        // The reservation is read once, before the flows start, so every later emission reuses the
        // same timezone and corporate-sale flag; a failed result throws here, outside the flow's
        // catch.
        val reservation = getReservationUseCase(params = Unit).getOrThrow()

        // The combine block runs only after both flows have emitted, and then again whenever
        // either one changes, rebuilding every list each time. A null timeline gives an empty
        // header list. Errors raised while mapping go to onException through catch, and launchIn
        // runs collection in viewModelScope, so this method returns without waiting.
        combine(
            observePaymentTimelineUseCase.produce(Unit),
            observerPaymentTimelineTransactionsUseCase.produce(Unit)
        ) { paymentTimeline, transactionsList ->

            // Map
            val headerItems = paymentTimeline
                ?.let { paymentTimelineHeaderItemMapper.map(paymentTimeline = it, transactions = transactionsList) }
                .orEmpty()

            // Only the complete items are given the property timezone, for converting the
            // transaction times they show.
            val completeItems = paymentTimelineListItemMapper.mapCompleteItems(
                propertyTimeZone = reservation.property.timezone,
                paymentTimelineTransactions = transactionsList
            )

            val incompleteItems = paymentTimelineListItemMapper.mapIncompleteItems(transactionsList)

            // Tabs are derived from the same transaction list, so they stay in sync with the item
            // lists on every emission.
            val tabs = paymentTimelineTabMapper.map(transactionsList)

            // Emit
            emitStateSafe { currentState ->
                currentState.copy(
                    headerItems = headerItems,
                    showCorporateSaleInfo = reservation.isCorporateSale,
                    tabs = tabs,
                    completeItems = completeItems,
                    incompleteItems = incompleteItems,
                )
            }
        }
            .catch { onException(it) }
            .launchIn(viewModelScope)
    }

    // Tapping a tab only records analytics and leaves state unchanged; the when must cover both
    // tabs to compile.
    private fun handleClickTab(tab: PaymentTimelineTab) {
        val trackingEvent = when (tab) {
            PaymentTimelineTab.Complete -> PaymentTimelineAction.COMPLETE_TAPPED
            PaymentTimelineTab.Incomplete -> PaymentTimelineAction.INCOMPLETE_TAPPED
        }

        paymentTimelineAnalyticsTracker.trackPaymentTimelineAction(action = trackingEvent)
    }

    private fun handleClickPaymentItem(
        transactionId: String,
        paymentButtonType: PaymentButtonType?,
    ) {
        // The same analytics action is recorded whatever button type was tapped.
        paymentTimelineAnalyticsTracker.trackPaymentTimelineAction(PaymentTimelineAction.INVOICE_BUTTON_TAPPED)

        // Only PayInstallment marks the details screen as the next payment; a null or any other
        // button type gives isNextPayment = false.
        val shouldNavigateToPaymentDetails = paymentButtonType == PaymentButtonType.PayInstallment
        emitPersistedUIEvent(
            NavigateToTransactionDetails(
                transactionId = transactionId,
                isNextPayment = shouldNavigateToPaymentDetails
            )
        )
    }

    private fun handleClickPaymentInstallment(transactionId: String) {
        paymentTimelineAnalyticsTracker.trackPaymentTimelineAction(PaymentTimelineAction.PAY_INSTALLMENT_BUTTON_TAPPED)
        emitPersistedUIEvent(NavigateToPaymentForm(transactionId))
    }


    // The reservation is fetched again on each tap; if that fetch fails, getOrThrow throws and no
    // URL event is emitted, although the analytics action has already been recorded.
    private suspend fun handleClickFaq() {
        paymentTimelineAnalyticsTracker.trackPaymentTimelineAction(PaymentTimelineAction.FAQ_TAPPED)

        val propertyId = getReservationUseCase(Unit).getOrThrow().property.id
        val paymentFaqUrl = websiteUrlProvider.paymentsFaqUrl(propertyId = propertyId)
        emitPersistedUIEvent(NavigateToUrl(url = paymentFaqUrl))
    }

    private suspend fun handleClickInvoices(
        transactionId: String,
        source: ClickInvoicesSource
    ) {
        // The analytics action depends on whether the user tapped the underline button or retried
        // after an error, but the fetch flow that follows is the same.
        val trackingEvent = when (source) {
            ClickInvoicesSource.UNDERLINE_BUTTON -> PaymentTimelineAction.INVOICES_TAPPED
            ClickInvoicesSource.TRY_AGAIN -> PaymentTimelineAction.TRY_AGAIN_TAPPED
        }

        paymentTimelineAnalyticsTracker.trackPaymentTimelineAction(action = trackingEvent)
        // isLoading stays true until both the fetch and the local read have finished and an event
        // has been emitted.
        emitStateSafe { currentState -> currentState.copy(isLoading = true) }

        // A fetch failure is reported and recorded as false instead of propagating, so the
        // invoices already stored locally can still be shown.
        val hasSucceeded = try {
            fetchInvoicesUseCase.invoke(
                FetchInvoicesUseCase.Params(transactionId = transactionId)
            )
            true
        } catch (exception: Exception) {
            onException(exception)
            false
        }

        // Current value of the invoices
        val localInvoices = try {
            // first() takes the current stored value, suspending until the flow emits once; a
            // failure here falls back to an empty list.
            observeInvoicesUseCase.produce(
                ObserveInvoicesUseCase.Params(transactionId = transactionId)
            ).first()
        } catch (exception: Exception) {
            onException(exception)
            emptyList()
        }

        // Stored invoices take priority over fetch success. A failed fetch with two cached
        // invoices still navigates, a failed fetch with none shows the retry error, and a
        // successful fetch with none shows the no-invoices snackbar.
        val event = when {
            // First priority. If we have invoices, navigate the user to Invoices Screen
            localInvoices.isNotEmpty() -> NavigateToInvoices(transactionId = transactionId)
            // Second priority. Invoice not found due to failure, show Retry Snackbar
            !hasSucceeded -> ShowInvoiceFetchError(transactionId = transactionId)
            // Third priority. No invoices found, show Snackbar
            else -> ShowSnackbar(
                TextResource.fromStringId(R.string.payment_timeline_snackbar_no_invoices_found)
            )
        }
        emitPersistedUIEvent(event)
        // Loading is cleared only after the event is emitted, so the spinner covers the whole
        // decision.
        emitStateSafe { currentState -> currentState.copy(isLoading = false) }
    }
}
