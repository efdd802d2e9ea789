/*
 * Robolectric tests that drive the login view models directly against a fresh backend per test,
 * reached through BackendRule's AccountGraph. Each test builds a view model from graph parts, then
 * either sends it an intent inside nextUiEvent or polls its state with waitUntil. It then checks
 * the emitted event, what the backend recorded for the email, and the login params kept in the
 * encrypted cache. Main is set to an unconfined test dispatcher at construction and reset after
 * each test, so view-model work on Main runs eagerly on the calling thread.
 */
package com.soldevik.login

import android.app.Activity
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.guestapp.di.login.GoogleModule
import com.soldevik.guestapp.di.login.LoginEmailVerificationModule
import com.soldevik.guestapp.di.urlcreator.UrlCreatorModule
import com.soldevik.guestapp.di.validations.ValidatorsModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.login.analytics.LoginAnalyticsTracker
import com.soldevik.login.arch.LoginParams
import com.soldevik.login.arch.LoginParamsEntity
import com.soldevik.login.loginmethods.arch.viewmodel.LoginMethodsIntent
import com.soldevik.login.loginmethods.arch.viewmodel.LoginMethodsUIEvent
import com.soldevik.login.loginmethods.arch.viewmodel.LoginMethodsViewModel
import com.soldevik.login.loginmethods.google.GoogleSignInResult
import com.soldevik.login.loginmethods.google.OpenGoogleSignInForResult
import com.soldevik.login.magiclinksuccess.arch.viewmodel.MagicLinkResultType
import com.soldevik.login.walkthrough.arch.viewmodel.NextIntentSource
import com.soldevik.login.walkthrough.arch.viewmodel.WalkthroughIntent
import com.soldevik.login.walkthrough.arch.viewmodel.WalkthroughUIEvent
import com.soldevik.login.walkthrough.arch.viewmodel.WalkthroughViewModel
import com.soldevik.login.warmupreservation.arch.NonValidLinkException
import com.soldevik.login.warmupreservation.arch.ParseMagicLinkTokenUseCase
import com.soldevik.login.warmupreservation.arch.viewmodel.WarmupReservationIntent
import com.soldevik.login.warmupreservation.arch.viewmodel.WarmupReservationUIEvent
import com.soldevik.login.warmupreservation.arch.viewmodel.WarmupReservationViewModel
import com.soldevik.login.welcome.arch.viewmodel.WelcomeIntent
import com.soldevik.login.welcome.arch.viewmodel.WelcomeUIEvent
import com.soldevik.login.welcome.arch.viewmodel.WelcomeViewModel
import com.soldevik.guestapp.di.login.LoginModule
import com.soldevik.stub.backend.Backend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    /**
     * JUnit runs the rule's before ahead of each test, so the backend, the graph and the database
     * are new for every test.
     */
    @get:Rule val rule = BackendRule()

    /**
     * A getter rather than a stored value, because the rule assigns graph only in before, which
     * runs after this instance is constructed.
     */
    private val graph get() = rule.graph

    /**
     * JUnit makes a new instance per test, so Main is replaced before any view model in that test
     * exists.
     */
    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    /**
     * Puts the real Main back so the test dispatcher does not carry over into other test classes.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Lazy because it reads graph. A plain initializer would run during construction, before the
     * rule assigns the lateinit graph, and would throw.
     */
    private val websiteUrlProvider by lazy {
        UrlCreatorModule.provideWebsiteUrlProvider(
            graph.settings,
            UrlCreatorModule.provideLocaleBasedUrlCreator(
                LocaleProviderModule.provideLocaleProvider(graph.app), UrlCreatorModule.provideUrlCreator(),
            ),
        )
    }

    /**
     * Builds a new view model on each call from the current test's graph, for the same reason as
     * websiteUrlProvider.
     */
    private fun loginMethods() = LoginMethodsViewModel(
        ValidatorsModule.provideEmailCompositeValidator(), websiteUrlProvider, graph.requestMagicLink,
        graph.encryptedCache, GoogleModule.providePlayServicesAvailabilityChecker(graph.app), graph.loginParamsMapper,
        LoginAnalyticsTracker(graph.analyticsTracker),
    )

    /**
     * Shares graph.auth, signIn and the reservation use cases, so a sign-in here leaves its
     * session and stored bookings in that same graph.
     */
    private fun warmup() = WarmupReservationViewModel(
        graph.settings, LoginEmailVerificationModule().provideMagicLinkVerifier(graph.logger), graph.deepLinkDataCache,
        graph.encryptedCache, LoginModule.provideParseMagicLinkTokenUseCase(graph.dispatchers), graph.signIn,
        graph.fetchReservations, graph.getReservations, graph.selectReservation, graph.auth,
        graph.loginParamsMapper,
    )

    /**
     * Reads the login params entity under Key.LoginParams and maps it back. It gives null when
     * nothing is stored, because let is then skipped.
     */
    private fun cachedLoginParams() =
        graph.encryptedCache.get(Key.LoginParams, LoginParamsEntity::class)?.let(graph.loginParamsMapper::toLoginParams)

    @Test
    fun firstRunWelcomeShowsTheWalkthroughOnceAndThenTheLoginMethods() {
        val welcome = WelcomeViewModel(graph.persistedCache, websiteUrlProvider, LoginAnalyticsTracker(graph.analyticsTracker))
        // On a first run the welcome screen sends the guest to the walkthrough.
        assertEquals(WelcomeUIEvent.NavigateToWalkthrough, nextUiEvent(welcome) { welcome.processIntent(WelcomeIntent.ManageBooking) })

        val walkthrough = WalkthroughViewModel(graph.persistedCache, LoginModule.provideWalkthroughAnalyticsTracker(graph.analyticsTracker))
        val finished = nextUiEvent(walkthrough) {
            // nextUiEvent returns the first event after subscribing. The test therefore needs the
            // first two presses to emit nothing and the third to finish the walkthrough.
            repeat(3) { walkthrough.processIntent(WalkthroughIntent.Next(NextIntentSource.Button)) }
        }
        assertEquals(WalkthroughUIEvent.NavigateToLoginMethods, finished)

        // The same intent on the same welcome view model now gives NavigateToLogin, once the
        // walkthrough has run over the shared persistedCache.
        assertEquals(WelcomeUIEvent.NavigateToLogin, nextUiEvent(welcome) { welcome.processIntent(WelcomeIntent.ManageBooking) })
    }

    @Test
    fun aMagicLinkIsMailedAndTheEmailKeptForTheNextStep() {
        val viewModel = loginMethods()

        val event = nextUiEvent(viewModel) { viewModel.processIntent(LoginMethodsIntent.RequestMagicLink("guest@example.com")) }

        assertEquals(LoginMethodsUIEvent.NavigateToMagicLinkResult(MagicLinkResultType.CHECK_YOUR_EMAIL), event)
        // The backend records the mailed link per email. It must start with the app's magic-link
        // path, which is the part the warm-up later parses.
        assertTrue(rule.backend.magicLink("guest@example.com")!!.startsWith("guestapp://www.rentals.example/magic/"))
        // The token is still empty here, because it is only known once the mailed link is opened.
        assertEquals(LoginParams.MagicLink("guest@example.com", "", null), cachedLoginParams())
    }

    @Test
    fun anInvalidOrUnknownEmailStaysOnTheScreenWithItsError() = runBlocking {
        val viewModel = loginMethods()

        viewModel.processIntent(LoginMethodsIntent.RequestMagicLink("guest@"))
        // A malformed address is rejected in the view model's state, without a request.
        waitUntil { viewModel.currentState.isInvalidEmail }

        viewModel.processIntent(LoginMethodsIntent.RequestMagicLink("nobody@example.com"))
        // A well-formed address the backend does not know is flagged through emailDidNotMatch, and
        // no link is recorded for it.
        waitUntil { viewModel.currentState.emailDidNotMatch.contentIfNotHandled == true }
        assertEquals(null, rule.backend.magicLink("nobody@example.com"))
    }

    @Test
    fun withoutTheBackendTheConnectionErrorSlateOpens() {
        // Starting and then stopping a backend yields a URL where nothing listens, so the request
        // fails to connect rather than getting an HTTP error.
        val down = Backend.start()
        val url = down.url()
        down.stop()
        val offline = AccountGraph(url)
        val viewModel = LoginMethodsViewModel(
            ValidatorsModule.provideEmailCompositeValidator(), websiteUrlProvider, offline.requestMagicLink,
            offline.encryptedCache, GoogleModule.providePlayServicesAvailabilityChecker(offline.app), offline.loginParamsMapper,
            LoginAnalyticsTracker(offline.analyticsTracker),
        )

        val event = nextUiEvent(viewModel) { viewModel.processIntent(LoginMethodsIntent.RequestMagicLink("guest@example.com")) }

        assertEquals(LoginMethodsUIEvent.NavigateToInternetConnectionError, event)
    }

    @Test
    fun aGoogleAccountIsKeptForTheWarmUpAndAFailedSignInIsAnError() {
        val viewModel = loginMethods()
        // Only the result is handed in; the view model must keep the email and id token for the
        // warm-up.
        val account = GoogleSignInResult.Success("guest@example.com", "google-id-token")

        val event = nextUiEvent(viewModel) { viewModel.processIntent(LoginMethodsIntent.OnGoogleSignInResult(account)) }

        assertEquals(LoginMethodsUIEvent.NavigateToWarmupReservation, event)
        assertEquals(LoginParams.Google("guest@example.com", "google-id-token"), cachedLoginParams())
        val contract = OpenGoogleSignInForResult(GoogleModule.provideGoogleSignInClient(graph.app, graph.settings))
        // A result with RESULT_OK but no intent data still parses as Error.
        assertEquals(GoogleSignInResult.Error, contract.parseResult(Activity.RESULT_OK, null))
    }

    @Test
    fun theWarmUpSignsInWithTheMailedLinkAndListsTheBookings() {
        // Sends the link the way the login screen would. The result is not checked here, because
        // the link lookup below fails if nothing was mailed.
        runBlocking { graph.requestMagicLink(com.soldevik.login.arch.RequestMagicLinkUseCase.Params("guest@example.com")) }
        val token = rule.backend.magicLink("guest@example.com")!!.substringAfterLast('/')
        // The token is the link's last path segment. It is cached as the opened link would leave
        // it, which is what the warm-up's SignIn reads.
        graph.encryptedCache.add(Key.LoginParams, graph.loginParamsMapper.toLoginParamsEntity(LoginParams.MagicLink("guest@example.com", token, null)))
        val viewModel = warmup()

        val event = nextUiEvent(viewModel) { viewModel.processIntent(WarmupReservationIntent.SignIn(null)) }

        // the guest has two stays (New York and Istanbul) and picks one from the list
        assertEquals(WarmupReservationUIEvent.NavigateToReservations, event)
        assertEquals(null, graph.cache.get(Key.SelectedReservationID, String::class))
        // The warm-up clears the login params once it has used them.
        assertEquals(null, cachedLoginParams())
    }

    @Test
    fun aWarmUpWithoutLoginDataShowsTheSignInError() {
        val viewModel = warmup()

        val event = nextUiEvent(viewModel) { viewModel.processIntent(WarmupReservationIntent.SignIn(null)) }

        // With no login params cached, the warm-up has nothing to sign in with.
        assertEquals(WarmupReservationUIEvent.NavigateToSignInError, event)
    }

    @Test
    fun onlyAWholeMagicLinkGivesItsToken() = runBlocking {
        val parse = LoginModule.provideParseMagicLinkTokenUseCase(graph.dispatchers)

        // The token is the text after the last slash, so ".../magic/abc123" gives "abc123", while
        // the same link with a trailing slash fails with NonValidLinkException.
        assertEquals("abc123", parse(ParseMagicLinkTokenUseCase.Params("https://www.rentals.example/magic/abc123")).getOrThrow())
        val failure = runCatching { parse(ParseMagicLinkTokenUseCase.Params("https://www.rentals.example/magic/abc123/")).getOrThrow() }
        assertTrue(failure.exceptionOrNull() is NonValidLinkException)
    }
}
