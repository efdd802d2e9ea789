/*
 * Turns intents into state updates and one-off events for the invoices list. LoadData records a
 * page view and starts collecting an invoice stream. Each emission is combined with the
 * reservation's property timezone, mapped to list items and written into state. ClickInvoice
 * records a tap and emits an event carrying the invoice URL. Collection runs in viewModelScope, so
 * it stops when the view model is cleared.
 */
package com.soldevik.paymenttimeline.invoices.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.paymenttimeline.analytics.InvoicesListAction
import com.soldevik.paymenttimeline.analytics.PaymentTimelineAnalyticsTracker
import com.soldevik.paymenttimeline.analytics.PaymentTimelineViewTitle
import com.soldevik.paymenttimeline.invoices.arch.ObserveInvoicesUseCase
import com.soldevik.paymenttimeline.invoices.ui.items.InvoicesItemMapper
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class InvoicesViewModel @Inject constructor(
    private val getReservationUseCase: GetReservationUseCase,
    private val observeInvoicesUseCase: ObserveInvoicesUseCase,
    private val invoicesItemMapper: InvoicesItemMapper,
    private val paymentTimelineAnalyticsTracker: PaymentTimelineAnalyticsTracker
) : BaseViewModel<InvoicesState, InvoicesIntent, InvoicesUIEvent>() {

    override fun initialState(): InvoicesState = InvoicesState(items = emptyList())

    override suspend fun handleIntent(intent: InvoicesIntent) {
        when (intent) {
            is LoadData -> handleLoadData(intent.transactionId)
            is ClickInvoice -> handleClickInvoice(intent.url)
        }
    }

    private suspend fun handleLoadData(transactionId: String) {
        paymentTimelineAnalyticsTracker.pageView(PaymentTimelineViewTitle.INVOICES_LIST)
        observeInvoicesUseCase.produce(ObserveInvoicesUseCase.Params(transactionId))
            .onEach { invoices ->
                val timezone = getReservationUseCase.invoke(Unit).getOrThrow().property.timezone
                val itemList = invoicesItemMapper.map(timezone, invoices)
                emitStateSafe { it.copy(items = itemList) }
            }.catch {
                onException(it)
                emitPersistedUIEvent(NavigateBack)
            }.launchIn(viewModelScope)
    }

    private fun handleClickInvoice(url: String) {
        paymentTimelineAnalyticsTracker.trackInvoicesListAction(InvoicesListAction.INVOICE_TAPPED)
        emitPersistedUIEvent(OpenPdf(url))
    }
}
