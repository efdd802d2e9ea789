/*
 * Builds the payment use cases, view-model inputs and remote repositories over the BackendRule's
 * account graph, wiring them as the app's payment modules do, so tests can call them directly.
 * Construction order matters: Kotlin runs property initialisers and init blocks top to bottom. The
 * sign-in and reservation selection therefore finish before the remote configuration and the use
 * cases below are created. The remote configuration is awaited until it holds provider
 * configurations, which getConfiguration reads for the listing and Plaid-account use cases.
 */
package com.soldevik.payments

import android.content.Context
import com.google.firebase.FirebaseApp
import com.soldevik.guestapp.di.clock.ClockModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.numberformatter.NumberFormatterModule
import com.soldevik.guestapp.di.paymentproviders.GooglePayModule
import com.soldevik.guestapp.di.paymentproviders.PlaidModule
import com.soldevik.guestapp.di.paymentproviders.StripeModule
import com.soldevik.guestapp.di.remoteconfiguration.RemoteConfigurationModule
import com.soldevik.login.BackendRule
import com.soldevik.navigation.cache.NavigationCache
import com.soldevik.navigation.cache.NavigationCacheImpl
import com.soldevik.payments.analytics.PaymentsAnalyticsTracker
import com.soldevik.payments.charges.arch.remote.ChargesRemoteRepo
import com.soldevik.payments.charges.arch.remote.ChargesRemoteRepoImpl
import com.soldevik.payments.charges.arch.remote.ChargesService
import com.soldevik.payments.methods.arch.DeletePaymentMethodUseCase
import com.soldevik.payments.methods.arch.DeletePaymentMethodUseCaseImpl
import com.soldevik.payments.methods.arch.GetPaymentMethodsUseCase
import com.soldevik.payments.methods.arch.GetPaymentMethodsUseCaseImpl
import com.soldevik.payments.methods.arch.remote.PaymentMethodsRemoteRepoImpl
import com.soldevik.payments.methods.arch.remote.PaymentMethodsService
import com.soldevik.payments.methods.models.PaymentMethodMapper
import com.soldevik.payments.methods.ui.items.PaymentMethodsItemMapper
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCaseImpl
import com.soldevik.payments.providers.plaid.arch.CreatePlaidAccountHttpErrorMapperImpl
import com.soldevik.payments.providers.plaid.arch.CreatePlaidAccountUseCase
import com.soldevik.payments.providers.plaid.arch.CreatePlaidAccountUseCaseImpl
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.SelectReservationUseCase
import com.soldevik.viewmodel.InternalViewModelCommunicator
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/**
 * Test helper: the payment classes built the way PaymentModule, StripeModule, PlaidModule,
 * GooglePayModule and SelfExtensionPaymentMethodsModule build them, over [rule]'s account graph,
 * with the sample guest signed in and "res-1001" (NYC) selected. The provider configuration is the
 * app's remote-config default.
 */
class PaymentsGraph(rule: BackendRule) {
    val account = rule.graph
    val dispatchers = account.dispatchers
    val app = account.app

    init {
        // Blocks the constructor until sign-in, a forced reservations refresh and the selection of
        // res-1001 are done, so everything built below finds a selected reservation.
        runBlocking {
            rule.signIn()
            account.fetchReservations(FetchReservationsUseCase.Params(forceRefresh = true))
            account.selectReservation(SelectReservationUseCase.Params("res-1001"))
        }
    }

    /**
     * A single communicator shared by every view model a test builds from this graph, so the test
     * can observe what any of them posts.
     */
    val communicator = InternalViewModelCommunicator()
    // On a device the manifest's FirebaseInitProvider starts Firebase; Robolectric runs no providers.
    val remoteConfiguration = run {
        // Initialises the default Firebase app only when none exists yet, so a second
        // initialisation in the same process is avoided.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        // The result is then polled every 50 ms for up to 20 seconds until
        // paymentProvidersConfigurations is non-empty. A timeout throws, and the graph is not
        // built.
        RemoteConfigurationModule.providesRemoteConfiguration()
    }.also { settings -> runBlocking { withTimeout(20_000) { while (settings.paymentProvidersConfigurations.isEmpty()) delay(50) } } }

    // NavigationModule's EncryptedSharedPreferences needs the Android keystore: plain preferences.
    val navigationCache: NavigationCache = NavigationCacheImpl(app, dispatchers, app.getSharedPreferences("nav-cache", Context.MODE_PRIVATE))
    val analytics = PaymentsAnalyticsTracker(account.analyticsTracker)
    val getConfiguration = GetPaymentProviderConfigurationUseCaseImpl(dispatchers, account.getReservation, remoteConfiguration)
    val googlePay = GooglePayModule.provideGooglePayStateProvider(app, remoteConfiguration, account.settings)

    /**
     * One remote repository shared by the listing, deleting and Plaid-account use cases.
     */
    private val methodsRemoteRepo = PaymentMethodsRemoteRepoImpl(account.authenticatedRetrofit.create(PaymentMethodsService::class.java))
    /**
     * Takes today's real date from ClockModule, as the item mapper below also does.
     */
    val getMethods: GetPaymentMethodsUseCase = GetPaymentMethodsUseCaseImpl(
        dispatchers, methodsRemoteRepo, account.getReservation, getConfiguration,
        ClockModule.provideCurrentLocalDateProvider(), PaymentMethodMapper(),
    )
    val deleteMethod: DeletePaymentMethodUseCase = DeletePaymentMethodUseCaseImpl(dispatchers, account.getReservation, methodsRemoteRepo)
    val itemMapper = PaymentMethodsItemMapper(
        ClockModule.provideCurrentLocalDateProvider(),
        NumberFormatterModule().providesNumberFormatter(LocaleProviderModule.provideLocaleProvider(app)),
        account.logger,
    )
    val createPlaidAccount: CreatePlaidAccountUseCase = CreatePlaidAccountUseCaseImpl(
        dispatchers, account.getReservation, getConfiguration, CreatePlaidAccountHttpErrorMapperImpl(), methodsRemoteRepo,
    )

    val getStripeKey = StripeModule.provideGetStripePublishableKeyUseCase(
        dispatchers, account.getReservation, StripeModule.provideStripeRemoteRepo(account.authenticatedRetrofit),
    )
    val getPlaidLinkToken = PlaidModule.provideGetPlaidLinkTokenUseCase(
        dispatchers, account.getReservation, PlaidModule.providePlaidRemoteRepo(account.authenticatedRetrofit, account.settings),
    )
    /**
     * Charges are reached through the repository directly, with no use case in between.
     */
    val charges: ChargesRemoteRepo = ChargesRemoteRepoImpl(account.authenticatedRetrofit.create(ChargesService::class.java))
}
