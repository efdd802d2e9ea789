/*
 * Drives a transaction details drawer: handleIntent routes each intent, and LoadData combines the
 * payment timeline, the transaction, its breakdown and a main-button loading flag into list items
 * that are written to state. OpenInvoices and PayInstallment read the transaction id that LoadData
 * stored, so they only track analytics until LoadData has run. OpenInvoices turns the loading flag
 * on and off through a lambda that the loading flow installs when it is collected, so each toggle
 * re-runs the combine and redraws the items. A failure anywhere in the load chain reports the
 * exception and navigates back.
 */
package com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel

import androidx.lifecycle.viewModelScope

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.paymenttimeline.R
import com.soldevik.paymenttimeline.analytics.PaymentDrawerAction
import com.soldevik.paymenttimeline.analytics.PaymentTimelineAnalyticsTracker
import com.soldevik.paymenttimeline.analytics.PaymentTimelineViewTitle
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineTransactionBreakdownUseCase
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineTransactionUseCase
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineUseCase
import com.soldevik.paymenttimeline.invoices.arch.FetchInvoicesUseCase
import com.soldevik.paymenttimeline.invoices.arch.ObserveInvoicesUseCase
import com.soldevik.paymenttimeline.transactiondetails.ui.items.TransactionDetailItemMapper
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.viewmodel.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn

class TransactionDetailsViewModel @Inject constructor(
    private val getReservationUseCase: GetReservationUseCase,
    private val fetchInvoicesUseCase: FetchInvoicesUseCase,
    private val observeInvoicesUseCase: ObserveInvoicesUseCase,
    private val observePaymentTimelineUseCase: ObservePaymentTimelineUseCase,
    private val observePaymentTimelineTransactionUseCase: ObservePaymentTimelineTransactionUseCase,
    private val observePaymentTimelineTransactionBreakdownUseCase: ObservePaymentTimelineTransactionBreakdownUseCase,
    private val transactionDetailItemMapper: TransactionDetailItemMapper,
    private val paymentTimelineAnalyticsTracker: PaymentTimelineAnalyticsTracker
) : BaseViewModel<TransactionDetailsState, TransactionDetailsIntent, TransactionDetailsUIEvent>() {

    /**
     * Written by handleLoadData and read by the invoice and payment handlers; while null, those
     * handlers return early.
     */
    private var transactionId: String? = null

    // Set once the flow is collected; pushes loading state changes into the flow.
    private lateinit var emitMainButtonLoading: suspend (Boolean) -> Unit
    private val mainButtonLoadingFlow: Flow<Boolean> = channelFlow {
        // Each new collection replaces the lambda, so calls go to the channel of the most recent
        // collector.
        emitMainButtonLoading = { isLoading -> trySendBlocking(isLoading) }
        // Seeds false because combine emits nothing until every source has produced at least one
        // value.
        trySendBlocking(false)
        // Suspends until collection is cancelled; otherwise the block would finish and the flow
        // would complete.
        awaitClose()
    }

    override fun initialState() = TransactionDetailsState(
        items = emptyList()
    )

    override suspend fun handleIntent(intent: TransactionDetailsIntent) {
        when (intent) {
            is LoadData -> handleLoadData(intent.transactionId, intent.isNextPayment)
            is OpenInvoices -> handleOpenInvoices(intent.source)
            PayInstallment -> handlePayInstallment()
        }
    }

    private suspend fun handleLoadData(transactionId: String, isNextPayment: Boolean) {
        paymentTimelineAnalyticsTracker.pageView(pageViewTitle = PaymentTimelineViewTitle.PAYMENT_DRAWER)
        this.transactionId = transactionId

        val observePaymentTimelineTransactionFlow =
            observePaymentTimelineTransactionUseCase.produce(
                ObservePaymentTimelineTransactionUseCase.Params(
                    transactionId
                )
            )

        val observePaymentTimelineTransactionBreakdownFlow =
            observePaymentTimelineTransactionBreakdownUseCase.produce(
                ObservePaymentTimelineTransactionBreakdownUseCase.Params(
                    transactionId
                )
            )

        // Re-runs the block with the latest value of each source whenever any one emits, so the
        // reservation is fetched again on every emission.
        combine(
            observePaymentTimelineUseCase.produce(Unit),
            observePaymentTimelineTransactionFlow,
            observePaymentTimelineTransactionBreakdownFlow,
            mainButtonLoadingFlow
        ) { paymentTimeline, transaction, breakdown, isMainButtonLoading ->
            val reservation = getReservationUseCase(Unit).getOrThrow()
            // A null timeline or transaction throws here and ends in the catch below, like a
            // failed reservation lookup.
            val items = transactionDetailItemMapper.map(
                propertyTimeZone = reservation.property.timezone,
                paymentTimeline = paymentTimeline!!,
                transaction = transaction!!,
                breakdown = breakdown,
                isMainButtonLoading = isMainButtonLoading,
                isNextPayment = isNextPayment
            )

            emitStateSafe {
                it.copy(
                    items = items
                )
            }
        }
            .catch { exception ->
                onException(exception)
                // After catch runs the upstream is finished, so no further state updates arrive
                // from this load.
                emitPersistedUIEvent(NavigateBack)
            }
            .launchIn(viewModelScope)
    }

    private suspend fun handleOpenInvoices(source: OpenInvoicesSource) {
        val analyticsAction = when (source) {
            OpenInvoicesSource.MAIN_BUTTON -> PaymentDrawerAction.INVOICE_BUTTON_TAPPED
            OpenInvoicesSource.UNDERLINE_BUTTON -> PaymentDrawerAction.VIEW_INVOICES_BUTTON_TAPPED
            OpenInvoicesSource.TRY_AGAIN -> PaymentDrawerAction.TRY_AGAIN_TAPPED
        }
        paymentTimelineAnalyticsTracker.trackPaymentDrawerAction(analyticsAction)

        // Returns after the analytics event has already been sent.
        val transactionId = transactionId ?: return
        // Pushes true into the combined flow, so the items are remapped with the main button shown
        // as loading.
        emitMainButtonLoading(true)
        var isSuccess = true
        // A failed fetch is reported but does not stop the handler; invoices already stored can
        // still be shown.
        try {
            fetchInvoicesUseCase(FetchInvoicesUseCase.Params(transactionId))
        } catch (exception: Exception) {
            onException(exception)
            isSuccess = false
        }

        val invoices = try {
            // first() takes the current stored list without waiting for later updates.
            observeInvoicesUseCase.produce(ObserveInvoicesUseCase.Params(transactionId)).first()
        } catch (exception: Exception) {
            onException(exception)
            emptyList()
        }

        // Stored invoices always win: if the fetch fails but two invoices are stored, it
        // navigates; if it fails with none stored, the error is shown; if it succeeds with none, a
        // snackbar is shown.
        val destination = when {
            invoices.isNotEmpty() -> NavigateToInvoices(transactionId)
            !isSuccess -> ShowInvoiceFetchError
            else -> {
                val message = TextResource.fromStringId(R.string.payment_timeline_snackbar_no_invoices_found)
                ShowSnackbar(message)
            }
        }
        emitPersistedUIEvent(destination)
        // Runs after the event is emitted, on every path that gets past the early return.
        emitMainButtonLoading(false)
    }

    private fun handlePayInstallment() {
        paymentTimelineAnalyticsTracker.trackPaymentDrawerAction(
            PaymentDrawerAction.PAY_INSTALLMENT_BUTTON_TAPPED
        )
        val transactionId = transactionId ?: return

        // The payment form receives the id stored by the last LoadData.
        emitPersistedUIEvent(NavigateToPaymentForm(transactionId))
    }
}
