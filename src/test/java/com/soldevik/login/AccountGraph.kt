/*
 * Builds, for Robolectric tests, the app's account, login and reservation objects by calling the
 * same DI module providers the app uses, all wired to one backend URL. Platform pieces come first:
 * the application, dispatchers, caches, settings and logger. The network layer then builds two
 * Retrofit clients over the same base URL, converter and interceptors, and the authenticated one
 * adds token handling tied to a single AuthManager. Login and reservation use cases sit on top.
 * Pieces that need the database or auth are lazy, so they are created only when a test first reads
 * them. Navigation is recorded in a list and never reaches screens.
 */
package com.soldevik.login

import android.content.Context
import com.soldevik.authentication.AuthManager
import com.soldevik.authentication.AuthManagerImp
import com.soldevik.buildconfigprovider.settingsPointingAt
import com.soldevik.cache.EncryptedPreferencesCache
import com.soldevik.cache.PreferencesCacheImp
import com.soldevik.deeplinks.DeepLinkPathProvider
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.amenities.arch.SaveAmenitiesUseCaseImpl
import com.soldevik.amenities.arch.local.AmenityLocalRepoImpl
import com.soldevik.amenities.models.AmenityGroupMapper
import com.soldevik.amenities.models.AmenityMapper
import com.soldevik.guestapp.di.analytics.AnalyticsModule
import com.soldevik.guestapp.di.authentication.AuthenticationModule
import com.soldevik.guestapp.di.cache.AndroidCacheModule
import com.soldevik.guestapp.di.clock.ClockModule
import com.soldevik.guestapp.di.database.DBModule
import com.soldevik.guestapp.di.deeplinks.DeepLinksModule
import com.soldevik.guestapp.di.deviceinfo.DeviceInfoModule
import com.soldevik.guestapp.di.interactor.InteractorModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.logger.LoggerModule
import com.soldevik.guestapp.di.login.GoogleModule
import com.soldevik.guestapp.di.login.LoginModule
import com.soldevik.deeplinks.InMemoryDeepLinkDataCacheImpl
import com.soldevik.navigation.Navigator
import com.soldevik.guestapp.di.network.BaseUrlProviderModule
import com.soldevik.guestapp.di.network.NetworkModule
import com.soldevik.guestapp.di.reservations.ReservationsModule
import com.soldevik.synchronization.Fetcher
import com.soldevik.synchronization.PeriodicalSchedulerImp
import com.soldevik.guestapp.di.user.UserModule
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.arch.GetReservationsUseCase
import com.soldevik.reservation.arch.SelectReservationUseCase
import com.soldevik.reservation.arch.local.ReservationsLocalRepo
import com.soldevik.reservation.models.PropertyMapper
import com.soldevik.reservation.models.ReservationMapper
import com.soldevik.serialization.MoshiSerializer
import com.soldevik.splash.arch.GetAppStartingPointUseCaseImpl
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/**
 * Test helper: the account, login and reservation classes built the way their DI modules build
 * them, with the app's settings pointing at a started backend stand-in ([backendUrl]).
 */
class AccountGraph(backendUrl: String) {
    val app = RuntimeEnvironment.getApplication()
    val dispatchers = InteractorModule.provideAppCoroutineDispatchers()
    val cache = AndroidCacheModule.provideCache(app)
    val persistedCache = AndroidCacheModule.providesPersistedCache(app)

    // The module's EncryptedSharedPreferences needs the Android keystore, which Robolectric lacks:
    // the same cache class over plain preferences.
    val encryptedCache = EncryptedPreferencesCache(
        PreferencesCacheImp(app.getSharedPreferences("cache-enc", Context.MODE_PRIVATE))
    )
    /**
     * Every network piece below reads its base URL and ct interceptor from these settings, so one
     * graph talks only to backendUrl. LoginJobsTest builds a second graph this way from a URL
     * where nothing listens.
     */
    val settings = settingsPointingAt(backendUrl, encryptedCache)
    /**
     * Opened on first read rather than in the constructor, so a test that never touches the
     * database never opens one.
     */
    val database by lazy { DBModule.provideDatabase(app, dispatchers) }
    private val deviceInfo = DeviceInfoModule.provideDeviceInfoProvider()
    private val playServices = GoogleModule.providePlayServicesAvailabilityChecker(app)
    val datadog = LoggerModule.provideDatadogInitializer(app, settings, deviceInfo, playServices)
    val logger = LoggerModule.provideLogger(datadog)
    val deepLinkDataCache = InMemoryDeepLinkDataCacheImpl()

    /** The screens are not part of these tests: every navigation is only recorded, by method name. */
    val navigations = mutableListOf<String>()
    /**
     * Every call on the proxy, whatever its method, appends that method's name to navigations and
     * returns null. A test reads the list to see which navigations ran and in what order.
     */
    val navigator = Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, method, _ ->
        navigations += method.name
        null
    } as Navigator
    val deepLinkPathProvider: DeepLinkPathProvider = DeepLinksModule.provideDeepLinkPathProvider(settings)
    /**
     * Lazy, so the tracker is built only when something tracks. The auth getter reads it when it
     * first builds the AuthManager.
     */
    val analyticsTracker: AnalyticsTracker by lazy { AnalyticsModule.provideAnalyticsTracker(app, settings, cache) }
    val currentMillisProvider = ClockModule.providesCurrentMillisProvider()
    val periodicalScheduler = PeriodicalSchedulerImp(app)

    // The periodic workers are other parts' jobs: a fetcher that schedules none.
    val fetcher = Fetcher(periodicalScheduler, emptySet())
    /**
     * Decides the app's starting point from the same persisted and encrypted caches that the login
     * classes write to, so it sees whatever a sign-in left there.
     */
    val startingPoint = GetAppStartingPointUseCaseImpl(dispatchers, persistedCache, encryptedCache)

    // network, as NetworkModule builds it
    private val baseUrl = BaseUrlProviderModule.providesBaseUrlProvider(settings)
    private val converter = NetworkModule.providesMoshiConverterFactory(MoshiSerializer.delegate)
    private val info = NetworkModule.providesInfoInterceptor(deviceInfo, LocaleProviderModule.provideLocaleProvider(app))
    private val logging = NetworkModule.providesLoggingInterceptor()
    private val ct = NetworkModule.providesCTInterceptor(settings)
    /**
     * Has no token handling. The magic-link request, sign-in and token refresh all go through it,
     * which lets them run while signed out.
     */
    val nonAuthenticatedRetrofit: Retrofit = NetworkModule.provideNonAuthenticatedRetrofit(
        baseUrl, converter, NetworkModule.provideNonAuthenticatedHttpClient(info, logging, ct)
    )
    /**
     * Built on the unauthenticated client, so a token refresh never passes through the
     * authenticator and interceptor that ask for it.
     */
    val refreshTokenRemoteRepo = AuthenticationModule.providesRefreshTokenRemoteRepo(nonAuthenticatedRetrofit)

    /** The one AuthManager; tests that check what happens on a lost session may pass their own. */
    var authManager: AuthManager? = null
    /**
     * On first read the getter builds AuthManagerImp and stores it in authManager, and later reads
     * return that same instance. Nothing in the constructor reads it, so fetchRateLimiter,
     * declared further down, is already set by then. A test that replaces authManager must do so
     * before reading auth or any lazy that captures it (the authenticator, the interceptor,
     * signIn), because those keep the instance they first got.
     */
    val auth: AuthManager
        get() = authManager ?: AuthManagerImp(
            navigator, database, cache, encryptedCache, analyticsTracker,
            Provider { error("push tokens are not part of these tests") },
            periodicalScheduler, dispatchers,
            GoogleModule.provideGoogleSignInManager(GoogleModule.provideGoogleSignInClient(app, settings)),
            fetchRateLimiter, datadog,
        ).also { authManager = it }

    /**
     * Lazy, like expiredTokenInterceptor: both capture auth, so each binds to whichever
     * AuthManager exists when it is first read.
     */
    val accessTokenAuthenticator by lazy {
        AuthenticationModule.providesAccessTokenAuthenticator(auth, encryptedCache, refreshTokenRemoteRepo)
    }
    val expiredTokenInterceptor by lazy {
        AuthenticationModule.providesExpiredTokenInterceptor(auth, encryptedCache, refreshTokenRemoteRepo, currentMillisProvider)
    }
    /**
     * Uses the same base URL, converter, and info, logging and ct interceptors as the
     * unauthenticated client. On top of those it adds the authentication interceptor, which reads
     * from encryptedCache, and the two token pieces above.
     */
    val authenticatedRetrofit: Retrofit by lazy {
        NetworkModule.provideAuthenticatedRetrofit(
            baseUrl, converter,
            NetworkModule.provideAuthenticatedHttpClient(
                info, logging, AuthenticationModule.providesAuthenticationInterceptor(encryptedCache), ct,
                accessTokenAuthenticator, expiredTokenInterceptor,
            )
        )
    }

    // login
    val loginParamsMapper = LoginModule.provideLoginParamsMapper()
    /**
     * Built eagerly, because it needs only the unauthenticated client, which depends on neither
     * the database nor auth.
     */
    val requestMagicLink = LoginModule.provideRequestMagicLinkUseCase(
        dispatchers, LoginModule.providesMagicLinkRemoteRemote(nonAuthenticatedRetrofit),
        LoginModule.providesRequestMagicLinkHttpErrorMapper(),
    )
    val userMapper = UserModule.providesUserMapper()
    val userLocalRepo by lazy { UserModule.providesUserLocalRepo(database) }
    /**
     * Stores the user through userLocalRepo and hands the session to auth, so the first sign-in
     * also opens the database and builds the AuthManager.
     */
    val signIn by lazy {
        LoginModule.provideSignInUseCase(
            dispatchers, LoginModule.providesSignInRemoteRepo(nonAuthenticatedRetrofit), userLocalRepo, auth,
            loginParamsMapper, userMapper,
        )
    }
    /**
     * Reads the user over the authenticated client and stores it with the same userLocalRepo and
     * userMapper that signIn uses.
     */
    val fetchAndStoreUser by lazy {
        UserModule.provideFetchAndStoreUserUseCase(
            dispatchers, UserModule.providesUserRemoteRepo(authenticatedRetrofit), userLocalRepo, userMapper,
        )
    }

    // reservations, as ReservationsModule builds them
    private val amenityLocalRepo by lazy { AmenityLocalRepoImpl(database.amenityGroupDao()) }
    private val notesToGuestMapper = ReservationsModule.provideNotesToGuestMapper()
    /**
     * One notesToGuestMapper instance is shared by the heating and cooling mappers. The arguments
     * follow the order of PropertyMapper's constructor.
     */
    val propertyMapper = PropertyMapper(
        ReservationsModule.provideLaundryMapper(), ReservationsModule.provideHeatingMapper(notesToGuestMapper),
        ReservationsModule.provideCoolingMapper(notesToGuestMapper), ReservationsModule.provideParkingMapper(),
        com.soldevik.reservation.models.PackageInformationMapper(), ReservationsModule.providePropertyAddressComponentMapper(),
        ReservationsModule.providePropertyDetailMapper(), ReservationsModule.providePropertyPhotoMapper(),
    )
    /**
     * Wraps propertyMapper. fetchReservations receives both, the same instances that the local
     * repo works with.
     */
    val reservationMapper = ReservationMapper(propertyMapper)
    private val propertyLocalRepo by lazy { ReservationsModule.providePropertyLocalRepo(database) }
    /**
     * Combines the property and amenity repos over the one database with reservationMapper and the
     * plain cache.
     */
    val reservationsLocalRepo: ReservationsLocalRepo by lazy {
        ReservationsModule.providesReservationsLocalRepo(database, propertyLocalRepo, amenityLocalRepo, reservationMapper, cache)
    }
    /**
     * A single limiter instance is passed to both fetchReservations and the AuthManager, so both
     * work from the same fetch timing.
     */
    val fetchRateLimiter = ReservationsModule.providesFetchReservationsInMemoryRateLimiter(currentMillisProvider)
    /**
     * Fetches over the authenticated client and saves reservations, properties and amenities into
     * the local repos that getReservation and getReservations read.
     */
    val fetchReservations: FetchReservationsUseCase by lazy {
        ReservationsModule.providesFetchReservationsUseCase(
            dispatchers, ReservationsModule.providesReservationsRemoteRepo(authenticatedRetrofit), reservationsLocalRepo,
            propertyLocalRepo, reservationMapper, propertyMapper,
            SaveAmenitiesUseCaseImpl(dispatchers, amenityLocalRepo, AmenityGroupMapper(AmenityMapper())),
            fetchRateLimiter, logger,
        )
    }
    /**
     * getReservation and getReservations share reservationsLocalRepo and fetchReservations, so
     * both read what one fetch stored and go through the same rate limiter.
     */
    val getReservation: GetReservationUseCase by lazy {
        ReservationsModule.providesGetReservationUseCase(dispatchers, reservationsLocalRepo, fetchReservations)
    }
    val getReservations: GetReservationsUseCase by lazy {
        ReservationsModule.provideGetReservationsUseCase(dispatchers, reservationsLocalRepo, fetchReservations)
    }
    /**
     * Takes the same reservationsLocalRepo as the two get use cases, together with the fetcher
     * declared above.
     */
    val selectReservation: SelectReservationUseCase by lazy {
        ReservationsModule.provideSelectReservationUseCase(dispatchers, reservationsLocalRepo, fetcher)
    }
}
