/*
 * Wires the payment timeline classes together by hand from PaymentTimelineModule's provider
 * functions for tests. The init block runs after account and d but before the fields below it, so
 * the sign-in and reservation selection are done first. The repositories and use cases that need
 * the database or the authenticated Retrofit are lazy, so they are built on first use. They are
 * then shared by every view model this graph creates, and each factory method returns a new view
 * model over those shared pieces.
 */
package com.soldevik.paymenttimeline

import com.soldevik.guestapp.di.clock.ClockModule
import com.soldevik.guestapp.di.dateformatter.DateFormatterModule
import com.soldevik.guestapp.di.decimalprovider.DecimalProviderModule
import com.soldevik.guestapp.di.locale.LocaleModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.paymenttimeline.PaymentTimelineModule as M
import com.soldevik.guestapp.di.priceformatter.PriceFormatterModule
import com.soldevik.guestapp.di.urlcreator.UrlCreatorModule
import com.soldevik.login.BackendRule
import com.soldevik.paymenttimeline.analytics.PaymentTimelineAnalyticsTracker
import com.soldevik.paymenttimeline.arch.viewmodel.PaymentTimelineViewModel
import com.soldevik.paymenttimeline.invoices.arch.viewmodel.InvoicesViewModel
import com.soldevik.paymenttimeline.paymentform.arch.viewmodel.PaymentFormViewModel
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.TransactionDetailsViewModel
import com.soldevik.priceformatter.DetailedFormattedPriceMapperImpl
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.SelectReservationUseCase
import kotlinx.coroutines.runBlocking

/**
 * Test helper: the payment timeline classes built the way PaymentTimelineModule builds them, over
 * [rule]'s account graph, with the sample guest signed in and "res-1001" selected.
 */
class PaymentTimelineGraph(rule: BackendRule) {
    /**
     * The rule's account graph supplies the app, database, Retrofit, logger, analytics and
     * reservation getter used below.
     */
    val account = rule.graph
    private val d = account.dispatchers

    init {
        runBlocking {
            rule.signIn()
            // The forced refresh loads the reservations from the backend, so "res-1001" is there
            // to select.
            account.fetchReservations(FetchReservationsUseCase.Params(forceRefresh = true))
            account.selectReservation(SelectReservationUseCase.Params("res-1001"))
        }
    }

    private val localeProvider = LocaleProviderModule.provideLocaleProvider(account.app)
    /**
     * Locale-aware date formatting, shared by the list, detail and invoice mappers.
     */
    val dateFormatter = DateFormatterModule.provideDateFormatter(
        localeProvider, LocaleModule.provideGetUserDateTimePattern(account.app, localeProvider),
    )
    val priceMapper = DetailedFormattedPriceMapperImpl(
        priceFormatter = PriceFormatterModule.providePriceFormatter(localeProvider),
        decimalProvider = DecimalProviderModule.provideDecimalProvider(localeProvider),
    )
    private val analytics = PaymentTimelineAnalyticsTracker(account.analyticsTracker)
    private val mapper = M.providesPaymentTimelineMapper()
    /**
     * One local repo is shared by fetch, observe, breakdown and payment-form status updates, so a
     * write from one view model shows up in the others.
     */
    val localRepo by lazy { M.providesPaymentTimelineLocalRepo(account.database) }
    /**
     * Combines the remote repo, local repo and mapper with a rate limiter driven by the account's
     * millisecond provider.
     */
    private val fetch by lazy {
        M.providesFetchPaymentTimelineUseCase(
            d, M.providesPaymentTimelineRemoteRepo(account.authenticatedRetrofit), localRepo, mapper,
            M.providesFetchReservationsInMemoryRateLimiter(account.currentMillisProvider),
        )
    }
    private val observeTimeline by lazy {
        M.providesObservePaymentTimelineUseCase(d, account.getReservation, fetch, localRepo, mapper, account.logger)
    }
    private val observeTransactions by lazy {
        M.providesObservePaymentTimelineTransactionsUseCase(d, account.getReservation, localRepo, mapper, account.logger)
    }
    private val invoiceMapper = M.providesInvoiceMapper()
    private val invoiceLocalRepo by lazy { M.providesInvoiceLocalRepo(account.database) }
    /**
     * Public so tests can trigger an invoice fetch directly, as well as through the view models.
     */
    val fetchInvoices by lazy {
        M.providesFetchInvoicesUseCase(
            d, account.getReservation, invoiceLocalRepo, M.providesInvoiceRemoteRepo(account.authenticatedRetrofit),
            invoiceMapper,
        )
    }
    private val observeInvoices by lazy {
        M.providesObserveInvoicesUseCase(d, invoiceLocalRepo, invoiceMapper, account.logger)
    }
    /**
     * Supplies the current local date to the list and detail mappers.
     */
    private val today = ClockModule.provideCurrentLocalDateProvider()

    /**
     * Builds a new view model on each call; the URL creators are also made fresh each time.
     */
    internal fun timeline(): PaymentTimelineViewModel {
        val localeBased = UrlCreatorModule.provideLocaleBasedUrlCreator(localeProvider, UrlCreatorModule.provideUrlCreator())
        return PaymentTimelineViewModel(
            observeTimeline, observeTransactions, account.getReservation, fetchInvoices, observeInvoices,
            M.providesPaymentTimelineHeaderItemMapper(priceMapper),
            M.providesPaymentTimelineListItemMapper(today, priceMapper, dateFormatter, account.logger),
            M.providesPaymentTimelineTabMapper(), analytics,
            UrlCreatorModule.provideWebsiteUrlProvider(account.settings, localeBased),
        )
    }

    /**
     * Uses a new single-transaction use case on each call, alongside the shared timeline and
     * invoice use cases.
     */
    fun details() = TransactionDetailsViewModel(
        account.getReservation, fetchInvoices, observeInvoices, observeTimeline, observeTransaction(),
        M.providesObservePaymentTimelineTransactionBreakdownUseCase(d, localRepo, mapper, account.logger),
        M.providesTransactionDetailItemMapper(dateFormatter, today, priceMapper, account.logger), analytics,
    )

    private fun observeTransaction() =
        M.providesObservePaymentTimelineTransactionUseCase(d, account.getReservation, localRepo, mapper, account.logger)

    internal fun invoices() = InvoicesViewModel(
        account.getReservation, observeInvoices, M.providesInvoicesItemMapper(dateFormatter), analytics,
    )

    /**
     * The status-update use case writes into the same local repo the timeline reads from.
     */
    internal fun paymentForm() = PaymentFormViewModel(
        M.providesGetPaymentFormUseCase(
            d, account.getReservation, M.providesPaymentFormRemoteRepo(account.authenticatedRetrofit),
            M.providesPaymentFormMapper(),
        ),
        M.providesUpdatePaymentTimelineTransactionStatusUseCase(d, localRepo),
        account.logger,
    )
}
