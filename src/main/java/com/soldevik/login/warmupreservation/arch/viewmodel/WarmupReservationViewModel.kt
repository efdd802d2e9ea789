/*
 * Runs the warm-up screen that signs a guest in, either from a magic link or from login parameters
 * kept earlier in encrypted storage. A SignIn intent first sets a progress message, then takes the
 * magic-link path (rewrite the scheme, verify, parse a token) or the cached-parameters path. Both
 * paths meet in signIn, which signs in, force-refreshes reservations, removes the cached
 * parameters and routes to home or to the reservations list. Every failure goes through
 * handleSignInFailure, which logs it, picks an error destination, revokes access without
 * navigating and may write the cached parameters back. The encrypted LoginParams entry is the
 * shared state: the social path and the failure handler read it, and a successful sign-in removes
 * it.
 */
package com.soldevik.login.warmupreservation.arch.viewmodel

import com.soldevik.authentication.AuthManager
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.buildconfigprovider.BuildConfigStringFieldKey
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.deeplinks.DeepLinkData
import com.soldevik.deeplinks.DeepLinkDataCache
import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.logger.GALegacyLogger
import com.soldevik.login.R
import com.soldevik.login.arch.LoginParams
import com.soldevik.login.arch.LoginParamsEntity
import com.soldevik.login.arch.LoginParamsMapper
import com.soldevik.login.arch.SignInOfflineException
import com.soldevik.login.arch.SignInUseCase
import com.soldevik.login.warmupreservation.arch.ParseMagicLinkTokenUseCase
import com.soldevik.login.warmupreservation.arch.magiclinkverifier.MagicLinkVerifier
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.GetReservationsUseCase
import com.soldevik.reservation.arch.SelectReservationUseCase
import com.soldevik.reservation.models.Reservation
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class WarmupReservationViewModel @Inject constructor(
    private val buildConfigProvider: BuildConfigProvider,
    private val magicLinkVerifier: MagicLinkVerifier,
    private val deepLinkDataCache: DeepLinkDataCache,
    private val encryptedCache: EncryptedCache,
    private val parseMagicLinkTokenUseCase: ParseMagicLinkTokenUseCase,
    private val signInUseCase: SignInUseCase,
    private val fetchReservationsUseCase: FetchReservationsUseCase,
    private val getReservationsUseCase: GetReservationsUseCase,
    private val selectReservationUseCase: SelectReservationUseCase,
    private val authManager: AuthManager,
    private val loginParamsMapper: LoginParamsMapper
) : BaseViewModel<WarmupReservationState, WarmupReservationIntent, WarmupReservationUIEvent>() {

    /**
     * The message starts as empty text and stays so until handleSignIn sets the real one.
     */
    override fun initialState(): WarmupReservationState = WarmupReservationState(
        signInMessage = TextResource.fromText("")
    )

    override suspend fun handleIntent(intent: WarmupReservationIntent) {
        when (intent) {
            is WarmupReservationIntent.SignIn -> handleSignIn(intent.magicLink)
        }
    }

    private suspend fun handleSignIn(magicLink: String?) {
        // The message is set before any suspending work, so the screen shows it while sign-in
        // runs: a link gives "preparing your home", null gives "checking your details".
        setUpSignInMessage(magicLink)
        if (magicLink != null) {
            handleMagicLinkSignIn(magicLink)
        } else {
            handleSocialSignIn()
        }
    }

    private fun setUpSignInMessage(magicLink: String?) {
        val message = if (magicLink != null) {
            TextResource.fromStringId(R.string.warmup_we_are_preparing_your_home)
        } else {
            TextResource.fromStringId(R.string.warmup_checking_your_details)
        }
        emitStateSafe { it.copy(signInMessage = message) }
    }

    private suspend fun handleMagicLinkSignIn(magicLink: String) {
        val magicLinkHttpsUrl = magicLink.replace(
            oldValue = buildConfigProvider.get(BuildConfigStringFieldKey.GuestAppSignInDeepLinkScheme),
            newValue = "https"
        )
        // A link that fails verification or parsing ends as a failed magic-link sign-in does.
        val parsedMagicLinkToken = try {
            val magicLinkToken = magicLinkVerifier.verifyMagicLink(magicLinkHttpsUrl)
            parseMagicLinkTokenUseCase(
                params = ParseMagicLinkTokenUseCase.Params(uri = magicLinkToken)
            ).getOrThrow()
        } catch (exception: Exception) {
            // These empty params carry no data; they only make the failure handler take its
            // MagicLink branch.
            handleSignInFailure(exception, LoginParams.MagicLink(email = "", token = "", propertyCode = null))
            return
        }
        // Only the parsed token carries data here; email stays empty and propertyCode null.
        val params = LoginParams.MagicLink(
            email = "",
            token = parsedMagicLinkToken,
            propertyCode = null
        )
        signIn(params)
    }

    private suspend fun handleSocialSignIn() {
        val loginParamsEntity = getCachedLoginData()
        // With nothing cached there is nothing to sign in with, so the sign-in error screen is
        // shown at once.
        if (loginParamsEntity == null) {
            emitUIEvent(WarmupReservationUIEvent.NavigateToSignInError)
            return
        }
        val loginParams = loginParamsMapper.toLoginParams(loginParamsEntity)
        signIn(loginParams)
    }

    private suspend fun signIn(loginParams: LoginParams) {
        try {
            signInUseCase(
                params = SignInUseCase.Params(loginParams = loginParams)
            )
            // Reservations are loaded before the cached params are removed, so a failure here
            // still leaves them for the failure handler to read.
            val reservations = getReservations()
            encryptedCache.remove(Key.LoginParams)
            navigateToMainApp(reservations)
        } catch (exception: Exception) {
            handleSignInFailure(exception, loginParams)
        }
    }

    private suspend fun getReservations(): List<Reservation> {
        // The fetch's return value is not inspected; the list comes from getReservationsUseCase,
        // and getOrThrow rethrows its failure.
        fetchReservationsUseCase(
            params = FetchReservationsUseCase.Params(forceRefresh = true)
        )
        val reservations = getReservationsUseCase(Unit).getOrThrow()
        // An empty list counts as a failed sign-in and reaches handleSignInFailure through
        // signIn's catch.
        if (reservations.isEmpty()) {
            throw IllegalStateException("Signed-in without reservations")
        }
        return reservations
    }

    private suspend fun handleSignInFailure(throwable: Throwable, loginParams: LoginParams) {
        GALegacyLogger.e(throwable)
        val event = when {
            // An offline failure wins over every other case, whatever the login path.
            throwable is SignInOfflineException -> {
                WarmupReservationUIEvent.NavigateToInternetConnectionError
            }

            // For a failed magic link, cached params mean the sign-in error screen can be shown;
            // with none cached, for example on a first link opened with nothing stored, the screen
            // just goes back.
            loginParams is LoginParams.MagicLink -> {
                val loginParamsEntity = getCachedLoginData()
                if (loginParamsEntity != null) {
                    WarmupReservationUIEvent.NavigateToSignInError
                } else {
                    WarmupReservationUIEvent.NavigateBack
                }
            }

            else -> {
                // Any other kind of login params returns to the login methods with an error.
                WarmupReservationUIEvent.NavigateBackToLoginMethodsWithError
            }
        }
        // Runs for every failure, including ones after signInUseCase succeeded. It does not go to
        // login: the event below decides where to go. It clears the cached params too, so those the
        // sign-in error screen was chosen for are put back for it to read the guest's email from.
        val loginParamsEntity = getCachedLoginData()
        authManager.removeAccess(navigate = false)
        // The params are written back only for the sign-in error screen; every other destination
        // leaves the cache as removeAccess left it.
        if (event == WarmupReservationUIEvent.NavigateToSignInError && loginParamsEntity != null) {
            encryptedCache.add(Key.LoginParams, loginParamsEntity)
        }
        emitUIEvent(event)
    }

    private suspend fun navigateToMainApp(reservations: List<Reservation>) {
        // Priority runs deep-link match, then a sole reservation, then the list: with three
        // reservations and a deep-link id matching the second, that one is selected and home
        // opens; with no match, the list opens.
        val deepLinkReservation = getDeepLinkReservation(reservations)
        if (deepLinkReservation != null) {
            selectReservation(deepLinkReservation)
            navigateToHome()
        } else if (reservations.size == 1) {
            selectReservation(reservations.first())
            navigateToHome()
        } else {
            navigateToReservations()
        }
    }

    private fun getDeepLinkReservation(reservations: List<Reservation>): Reservation? {
        // Only UriData deep links count; no cached link, another kind of link, or an id not among
        // the reservations gives null.
        val uriData = deepLinkDataCache.get() as? DeepLinkData.UriData ?: return null
        val reservationId = uriData.reservationId
        return reservations.find { it.id == reservationId }
    }

    private suspend fun selectReservation(reservation: Reservation) {
        val params = SelectReservationUseCase.Params(reservationId = reservation.id)
        selectReservationUseCase(params)
    }

    private fun navigateToHome() {
        emitUIEvent(WarmupReservationUIEvent.NavigateToHome)
    }

    private fun navigateToReservations() {
        emitUIEvent(WarmupReservationUIEvent.NavigateToReservations)
    }

    /**
     * Gives null when nothing is stored; read by the social path and twice by the failure handler,
     * once before and once after access is removed.
     */
    private fun getCachedLoginData(): LoginParamsEntity? {
        return encryptedCache.get(Key.LoginParams, LoginParamsEntity::class)
    }

}
