/*
 * Wires the payment timeline, invoice and payment form features into the Dagger graph. It turns
 * shared app services (an authenticated Retrofit, the app database, clocks, formatters,
 * dispatchers and a logger) into repositories, mappers and use cases. Retrofit service proxies
 * feed the remote repos, the database feeds the local repos, and the use cases combine those repos
 * with mappers and the reservation lookup. Every binding is scoped @Singleton, so each object is
 * built once per owning component and that one instance is handed to every dependent. Dagger
 * orders construction from the parameter lists, so the only chain built here is observe timeline
 * use case, then fetch use case, then rate limiter.
 */
package com.soldevik.guestapp.di.paymenttimeline

import com.soldevik.guestapp.core.clock.date.CurrentLocalDateProvider
import com.soldevik.guestapp.core.clock.millis.CurrentMillisProvider
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.platform.cache.ttldata.InMemoryRateLimiterImpl
import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.logger.Logger
import com.soldevik.paymenttimeline.arch.FetchPaymentTimelineInMemoryRateLimiter
import com.soldevik.paymenttimeline.arch.FetchPaymentTimelineTTLProvider
import com.soldevik.paymenttimeline.arch.FetchPaymentTimelineUseCase
import com.soldevik.paymenttimeline.arch.FetchPaymentTimelineUseCaseImpl
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineTransactionBreakdownUseCase
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineTransactionBreakdownUseCaseImpl
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineTransactionUseCase
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineTransactionUseCaseImpl
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineTransactionsUseCase
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineTransactionsUseCaseImpl
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineUseCase
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineUseCaseImpl
import com.soldevik.paymenttimeline.arch.UpdatePaymentTimelineTransactionStatusUseCase
import com.soldevik.paymenttimeline.arch.UpdatePaymentTimelineTransactionStatusUseCaseImpl
import com.soldevik.paymenttimeline.arch.local.InvoiceLocalRepo
import com.soldevik.paymenttimeline.arch.local.InvoiceLocalRepoImpl
import com.soldevik.paymenttimeline.arch.local.PaymentTimelineLocalRepo
import com.soldevik.paymenttimeline.arch.local.PaymentTimelineLocalRepoImpl
import com.soldevik.paymenttimeline.arch.remote.PaymentTimelineRemoteRepo
import com.soldevik.paymenttimeline.arch.remote.PaymentTimelineRemoteRepoImpl
import com.soldevik.paymenttimeline.arch.remote.PaymentTimelineService
import com.soldevik.paymenttimeline.invoices.arch.FetchInvoicesUseCase
import com.soldevik.paymenttimeline.invoices.arch.FetchInvoicesUseCaseImpl
import com.soldevik.paymenttimeline.invoices.arch.ObserveInvoicesUseCase
import com.soldevik.paymenttimeline.invoices.arch.ObserveInvoicesUseCaseImpl
import com.soldevik.paymenttimeline.invoices.arch.remote.InvoiceRemoteRepo
import com.soldevik.paymenttimeline.invoices.arch.remote.InvoiceRemoteRepoImpl
import com.soldevik.paymenttimeline.invoices.arch.remote.InvoiceService
import com.soldevik.paymenttimeline.invoices.models.InvoiceMapper
import com.soldevik.paymenttimeline.invoices.ui.items.InvoicesItemMapper
import com.soldevik.paymenttimeline.models.PaymentTimelineMapper
import com.soldevik.paymenttimeline.navigation.PaymentTimelineNavigator
import com.soldevik.paymenttimeline.navigation.PaymentTimelineNavigatorImpl
import com.soldevik.paymenttimeline.paymentform.arch.GetPaymentFormUseCase
import com.soldevik.paymenttimeline.paymentform.arch.GetPaymentFormUseCaseImpl
import com.soldevik.paymenttimeline.paymentform.arch.remote.PaymentFormRemoteRepo
import com.soldevik.paymenttimeline.paymentform.arch.remote.PaymentFormRemoteRepoImpl
import com.soldevik.paymenttimeline.paymentform.arch.remote.PaymentFormService
import com.soldevik.paymenttimeline.paymentform.models.PaymentFormMapper
import com.soldevik.paymenttimeline.transactiondetails.ui.items.TransactionDetailItemMapper
import com.soldevik.paymenttimeline.ui.items.PaymentTimelineHeaderItemMapper
import com.soldevik.paymenttimeline.ui.items.PaymentTimelineListItemMapper
import com.soldevik.paymenttimeline.ui.items.PaymentTimelineTabMapper
import com.soldevik.priceformatter.DetailedFormattedPriceMapper
import com.soldevik.reservation.arch.GetReservationUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object PaymentTimelineModule {

    @Singleton
    @Provides
    fun providesPaymentTimelineNavigator(
    ): PaymentTimelineNavigator {
        // Needs no dependencies, so every screen that injects the navigator within the component
        // receives this one shared instance.
        return PaymentTimelineNavigatorImpl()
    }

    @Singleton
    @Provides
    fun providesInvoiceRemoteRepo(
        @AuthenticatedRetrofit retrofit: Retrofit,
    ): InvoiceRemoteRepo {
        // retrofit.create builds a proxy implementing InvoiceService from the interface's
        // annotations. The singleton scope means the proxy is created only once.
        return InvoiceRemoteRepoImpl(retrofit.create(InvoiceService::class.java))
    }

    @Singleton
    @Provides
    fun providesPaymentFormRemoteRepo(
        @AuthenticatedRetrofit retrofit: Retrofit,
    ): PaymentFormRemoteRepo {
        // Built the same way as the invoice repo, from the same qualified Retrofit, so both send
        // their requests through one client configuration.
        return PaymentFormRemoteRepoImpl(retrofit.create(PaymentFormService::class.java))
    }

    @Singleton
    @Provides
    fun providesPaymentTimelineRemoteRepo(
        @AuthenticatedRetrofit retrofit: Retrofit,
    ): PaymentTimelineRemoteRepo {
        // This service proxy is the only network source for the timeline.
        // FetchPaymentTimelineUseCase is the single use case below that receives this repo.
        return PaymentTimelineRemoteRepoImpl(retrofit.create(PaymentTimelineService::class.java))
    }

    @Singleton
    @Provides
    fun providesPaymentTimelineLocalRepo(
        guestAppDatabase: GuestAppDatabase
    ): PaymentTimelineLocalRepo {
        // Both local repos wrap the same GuestAppDatabase binding rather than separate database
        // objects.
        return PaymentTimelineLocalRepoImpl(guestAppDatabase)
    }

    @Singleton
    @Provides
    fun providesInvoiceLocalRepo(
        guestAppDatabase: GuestAppDatabase
    ): InvoiceLocalRepo {
        // One instance is passed to both FetchInvoicesUseCase and ObserveInvoicesUseCase, and
        // @Singleton keeps it the same object for both.
        return InvoiceLocalRepoImpl(guestAppDatabase)
    }

    @Singleton
    @Provides
    fun providesPaymentTimelineMapper(
    ): PaymentTimelineMapper {
        // Has no dependencies. The same instance is shared by the fetch, observe, transactions,
        // single-transaction and breakdown timeline use cases.
        return PaymentTimelineMapper()
    }

    @Singleton
    @Provides
    fun providesPaymentTimelineHeaderItemMapper(
        detailedFormattedPriceMapper: DetailedFormattedPriceMapper
    ): PaymentTimelineHeaderItemMapper {
        // The header mapper depends only on the price mapper, so it formats amounts without any
        // date or clock input.
        return PaymentTimelineHeaderItemMapper(detailedFormattedPriceMapper)
    }

    @Singleton
    @Provides
    fun providesTransactionDetailItemMapper(
        dateFormatter: DateFormatter,
        currentLocalDateProvider: CurrentLocalDateProvider,
        detailedFormattedPriceMapper: DetailedFormattedPriceMapper,
        logger: Logger,
    ): TransactionDetailItemMapper {
        // Named arguments keep this call correct if the constructor's parameters are reordered.
        // Renaming a parameter, however, breaks the build here.
        return TransactionDetailItemMapper(
            dateFormatter = dateFormatter,
            currentLocalDateProvider = currentLocalDateProvider,
            detailedFormattedPriceMapper = detailedFormattedPriceMapper,
            logger = logger,
        )
    }

    /**
     * Of the timeline observers, only this one also receives FetchPaymentTimelineUseCase. The
     * transactions, transaction and breakdown observers get only the local repo.
     */
    @Singleton
    @Provides
    fun providesObservePaymentTimelineUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        fetchPaymentTimelineUseCase: FetchPaymentTimelineUseCase,
        paymentTimelineLocalRepo: PaymentTimelineLocalRepo,
        paymentTimelineMapper: PaymentTimelineMapper,
        logger: Logger,
    ): ObservePaymentTimelineUseCase {
        return ObservePaymentTimelineUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            fetchPaymentTimelineUseCase = fetchPaymentTimelineUseCase,
            paymentTimelineLocalRepo = paymentTimelineLocalRepo,
            paymentTimelineMapper = paymentTimelineMapper,
            logger = logger,
        )
    }

    /**
     * This is the only timeline use case given both the remote and local repos plus the rate
     * limiter. That makes it the single path here that can reach the network for timeline data.
     */
    @Singleton
    @Provides
    fun providesFetchPaymentTimelineUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        paymentTimelineRemoteRepo: PaymentTimelineRemoteRepo,
        paymentTimelineLocalRepo: PaymentTimelineLocalRepo,
        paymentTimelineMapper: PaymentTimelineMapper,
        fetchPaymentTimelineInMemoryRateLimiter: FetchPaymentTimelineInMemoryRateLimiter,
    ): FetchPaymentTimelineUseCase {
        return FetchPaymentTimelineUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            paymentTimelineRemoteRepo = paymentTimelineRemoteRepo,
            paymentTimelineLocalRepo = paymentTimelineLocalRepo,
            paymentTimelineMapper = paymentTimelineMapper,
            fetchPaymentTimelineInMemoryRateLimiter = fetchPaymentTimelineInMemoryRateLimiter,
        )
    }

    /**
     * Dagger resolves this binding by its return type, FetchPaymentTimelineInMemoryRateLimiter.
     * The function's name plays no part in resolution.
     */
    @Singleton
    @Provides
    fun providesFetchReservationsInMemoryRateLimiter(
        currentMillisProvider: CurrentMillisProvider,
    ): FetchPaymentTimelineInMemoryRateLimiter {
        // Wrapping InMemoryRateLimiterImpl in a dedicated type gives this limiter its own binding
        // key, separate from other limiters in the graph. The TTL provider is constructed inline
        // rather than injected, so its timing can't be replaced through Dagger. Being singleton,
        // the limiter keeps one state for the component's lifetime.
        return FetchPaymentTimelineInMemoryRateLimiter(
            InMemoryRateLimiterImpl(
                currentMillisProvider = currentMillisProvider,
                ttlProvider = FetchPaymentTimelineTTLProvider(),
            )
        )
    }

    @Singleton
    @Provides
    fun providesObservePaymentTimelineTransactionsUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        paymentTimelineLocalRepo: PaymentTimelineLocalRepo,
        paymentTimelineMapper: PaymentTimelineMapper,
        logger: Logger,
    ): ObservePaymentTimelineTransactionsUseCase {
        // logger is passed positionally after named arguments. Kotlin accepts that only when the
        // argument sits in its declared slot, so this compiles only while logger stays the fifth
        // constructor parameter.
        return ObservePaymentTimelineTransactionsUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            paymentTimelineLocalRepo = paymentTimelineLocalRepo,
            paymentTimelineMapper = paymentTimelineMapper,
            logger,
        )
    }

    @Singleton
    @Provides
    fun providesObservePaymentTimelineTransactionUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        paymentTimelineLocalRepo: PaymentTimelineLocalRepo,
        paymentTimelineMapper: PaymentTimelineMapper,
        logger: Logger,
    ): ObservePaymentTimelineTransactionUseCase {
        // Same positional logger rule as the transactions use case: it must remain the fifth
        // constructor parameter.
        return ObservePaymentTimelineTransactionUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            paymentTimelineLocalRepo = paymentTimelineLocalRepo,
            paymentTimelineMapper = paymentTimelineMapper,
            logger,
        )
    }

    /**
     * Unlike the other timeline observers, this one takes no GetReservationUseCase. It is built
     * only from the local repo, the mapper, the dispatchers and the logger.
     */
    @Singleton
    @Provides
    fun providesObservePaymentTimelineTransactionBreakdownUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        paymentTimelineLocalRepo: PaymentTimelineLocalRepo,
        paymentTimelineMapper: PaymentTimelineMapper,
        logger: Logger,
    ): ObservePaymentTimelineTransactionBreakdownUseCase {
        // Here the positional logger sits in the fourth slot, so it must stay the constructor's
        // fourth parameter.
        return ObservePaymentTimelineTransactionBreakdownUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            paymentTimelineLocalRepo = paymentTimelineLocalRepo,
            paymentTimelineMapper = paymentTimelineMapper,
            logger,
        )
    }

    @Singleton
    @Provides
    fun providesPaymentFormMapper(
    ): PaymentFormMapper {
        // Has no dependencies and is used only by GetPaymentFormUseCase below.
        return PaymentFormMapper()
    }

    /**
     * Only a remote repo is bound for the payment form. No local repo or rate limiter is provided
     * for it in this module.
     */
    @Singleton
    @Provides
    fun providesGetPaymentFormUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        paymentFormRemoteRepo: PaymentFormRemoteRepo,
        paymentFormMapper: PaymentFormMapper,
    ): GetPaymentFormUseCase {
        return GetPaymentFormUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            paymentFormRemoteRepo = paymentFormRemoteRepo,
            paymentFormMapper = paymentFormMapper,
        )
    }

    @Singleton
    @Provides
    fun providesUpdatePaymentTimelineTransactionStatusUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        paymentTimelineLocalRepo: PaymentTimelineLocalRepo,
    ): UpdatePaymentTimelineTransactionStatusUseCase {
        // Receives the local repo but no remote repo, so whatever status change it makes goes
        // through PaymentTimelineLocalRepo alone.
        return UpdatePaymentTimelineTransactionStatusUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            paymentTimelineLocalRepo = paymentTimelineLocalRepo,
        )
    }

    @Singleton
    @Provides
    fun providesPaymentTimelineListItemMapper(
        currentLocalDateProvider: CurrentLocalDateProvider,
        detailedFormattedPriceMapper: DetailedFormattedPriceMapper,
        dateFormatter: DateFormatter,
        logger: Logger,
    ): PaymentTimelineListItemMapper {
        // Takes the same four dependencies as TransactionDetailItemMapper, but the named arguments
        // make their differing order irrelevant.
        return PaymentTimelineListItemMapper(
            currentLocalDateProvider = currentLocalDateProvider,
            detailedFormattedPriceMapper = detailedFormattedPriceMapper,
            dateFormatter = dateFormatter,
            logger = logger,
        )
    }

    @Singleton
    @Provides
    fun providesPaymentTimelineTabMapper(
    ): PaymentTimelineTabMapper {
        // Has no dependencies, so a single shared instance is enough.
        return PaymentTimelineTabMapper()
    }

    @Singleton
    @Provides
    fun providesInvoiceMapper(
    ): InvoiceMapper {
        // InvoiceMapper is stateless to construct and is shared by FetchInvoicesUseCase and
        // ObserveInvoicesUseCase.
        return InvoiceMapper()
    }

    @Singleton
    @Provides
    fun providesInvoicesItemMapper(
        dateFormatter: DateFormatter,
    ): InvoicesItemMapper {
        // Depends only on the date formatter, unlike the timeline item mappers, which also need
        // prices, the current date and a logger.
        return InvoicesItemMapper(
            dateFormatter = dateFormatter,
        )
    }

    @Singleton
    @Provides
    fun providesFetchInvoicesUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        invoiceLocalRepo: InvoiceLocalRepo,
        invoiceRemoteRepo: InvoiceRemoteRepo,
        invoiceMapper: InvoiceMapper,
    ): FetchInvoicesUseCase {
        // Gets both invoice repos and the reservation lookup. Unlike the timeline fetch, it is
        // given no rate limiter, so no throttle is supplied for it here.
        return FetchInvoicesUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            invoiceLocalRepo = invoiceLocalRepo,
            invoiceRemoteRepo = invoiceRemoteRepo,
            invoiceMapper = invoiceMapper,
        )
    }

    @Singleton
    @Provides
    fun providesObserveInvoicesUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        invoiceLocalRepo: InvoiceLocalRepo,
        invoiceMapper: InvoiceMapper,
        logger: Logger,
    ): ObserveInvoicesUseCase {
        // Receives neither the remote repo nor the reservation lookup, so it depends only on what
        // InvoiceLocalRepo exposes.
        return ObserveInvoicesUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            invoiceLocalRepo = invoiceLocalRepo,
            invoiceMapper = invoiceMapper,
            logger = logger,
        )
    }
}
