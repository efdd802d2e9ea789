/*
 * Routes an app launch from an incoming URI or extras map to the login, home or reservation-list
 * screen. handleIntent passes the launch to handleInitiateNavigation. A sign-in link goes straight
 * to login. Any other launch becomes DeepLinkData, is cached, and then follows the stored starting
 * point. On the home path the view model may first select the reservation named by the link. It
 * then picks home or the reservation list by whether a current reservation can be read. Each
 * outcome is emitted as a persisted UI event.
 */
package com.soldevik.guestapp.features.router.arch.viewmodel

import com.soldevik.deeplinks.DeepLinkData
import com.soldevik.deeplinks.DeepLinkDataCache
import com.soldevik.deeplinks.DeepLinkDataExtractor
import com.soldevik.deeplinks.DeepLinkPathProvider
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Success
import com.soldevik.logger.GALegacyLogger
import com.soldevik.logger.Logger
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.arch.GetReservationsUseCase
import com.soldevik.reservation.arch.SelectReservationUseCase
import com.soldevik.splash.arch.AppStartingPoint
import com.soldevik.splash.arch.GetAppStartingPointUseCase
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class RouterViewModel @Inject constructor(
	private val logger: Logger,
	private val getReservationUseCase: GetReservationUseCase,
	private val selectReservationUseCase: SelectReservationUseCase,
	private val getAppStartingPointUseCase: GetAppStartingPointUseCase,
	private val getReservationsUseCase: GetReservationsUseCase,
	private val deepLinkDataCache: DeepLinkDataCache,
	private val deepLinkPathProvider: DeepLinkPathProvider
) : BaseViewModel<Unit, RouterIntent, RouterUIEvent>() {

	private val tag: String = javaClass.simpleName

	override fun initialState() {}

	override suspend fun handleIntent(intent: RouterIntent) {
		when (intent) {
			is RouterIntent.InitiateNavigation -> handleInitiateNavigation(intent.uri, intent.extras)
		}
	}

	private suspend fun handleInitiateNavigation(uri: String?, extras: Map<String, String>) {
		// The safe call sends a null uri to the non-magic-link branch rather than failing.
		if (uri?.startsWith(deepLinkPathProvider.signInScheme) == true) {
			// We refer to Magic Link when uri contains the signInScheme that comes from the deepLinkPathProvider.
			handleMagicLink(uri)
		} else {
			// Non-MagicLink deep link
			handleNonMagicLinkDeepLink(uri, extras)
		}
	}

	private fun handleMagicLink(magicLink: String) {
		// Navigate to the authentication flow
		emitPersistedUIEvent(uiEvent = RouterUIEvent.NavigateToLogin(magicLink))
	}

	private suspend fun handleNonMagicLinkDeepLink(uri: String?, extras: Map<String, String>) {
		// A non-blank uri takes priority over extras. For example, a blank uri with a
		// "destination" extra gives BundleData, whose reservationId is null if
		// "RouterActivity_reservationId" is absent.
		val deepLinkData = when {
			!uri.isNullOrBlank() -> DeepLinkData.UriData(
				uri,
				DeepLinkDataExtractor.extractUriParams(uri)
			)
			extras.keys.any { it == "navGraph" || it == "destination" } -> {
				val reservationId = extras["RouterActivity_reservationId"]
				DeepLinkData.BundleData(reservationId = reservationId)
			}
			else -> {
				GALegacyLogger.d(message = "DeepLink without data was triggered.")
				DeepLinkData.NoData
			}
		}
		// The data is cached before the login check, so it stays stored even when the user is sent
		// to login.
		deepLinkDataCache.put(deepLinkData)
		// Navigate based on user's logged in status
		navigateBasedOnLoginStatus(deepLinkData)
	}

	private suspend fun navigateBasedOnLoginStatus(deepLinkData: DeepLinkData) {
		// A failed starting-point lookup is not mapped to any screen here; getOrThrow decides what
		// happens.
		val appStartingPoint = getAppStartingPointUseCase(Unit).getOrThrow()
		when (appStartingPoint) {
			AppStartingPoint.HOME -> {
				// User is logged in, navigate to home or handle other scenarios
				navigateToMainApp(deepLinkData)
			}
			AppStartingPoint.LOGIN -> {
				// User isn't logged in, navigate to login flow
				emitPersistedUIEvent(uiEvent = RouterUIEvent.NavigateToLogin(null))
			}
		}
	}

	private suspend fun navigateToMainApp(deepLinkData: DeepLinkData) {
		switchReservation(deepLinkData)
		// This runs after switchReservation, so the check sees any reservation just selected. On
		// failure the cached link data is cleared before going to the reservation list.
		when (getReservationUseCase(Unit)) {
			is Success -> {
				emitPersistedUIEvent(uiEvent = RouterUIEvent.NavigateToHome)
			}
			is Failure -> {
				// No reservation selected, navigate to reservation selection
				deepLinkDataCache.clear()
				emitPersistedUIEvent(uiEvent = RouterUIEvent.NavigateToReservations)
			}
		}
	}

	private suspend fun switchReservation(deepLinkData: DeepLinkData) {
		// Uri links whose path is in pathsWithoutBookingId leave the current selection untouched.
		if (!shouldSwitchReservation(deepLinkData)) return

		// Args from a deeplink launch
		val reservationId = when (deepLinkData) {
			is DeepLinkData.BundleData -> deepLinkData.reservationId
			is DeepLinkData.UriData -> deepLinkData.reservationId
			is DeepLinkData.NoData -> return
		}

		// The id is checked against the full reservation list. A link to an unknown or null id is
		// logged and ignored, keeping the current selection.
		val reservationExists = checkIfReservationExists(reservationId)
		if (!reservationExists) {
			logger.error(tag, "Tried to route to unknown reservationId: $reservationId with data: $deepLinkData")
			return
		}

		// If we have reservationId in this case it always exists
		selectReservation(checkNotNull(reservationId))
	}

	/**
	 * NoData returns true here but still exits early in switchReservation, since it carries no id.
	 */
	private fun shouldSwitchReservation(deepLinkData: DeepLinkData) =
		when (deepLinkData) {
			is DeepLinkData.BundleData -> true
			is DeepLinkData.UriData -> {
				val uriPath = DeepLinkDataExtractor.extractUriPath(deepLinkData.uri)
				uriPath !in deepLinkPathProvider.pathsWithoutBookingId
			}
			DeepLinkData.NoData -> true
		}

	private suspend fun checkIfReservationExists(reservationId: String?): Boolean {
		if (reservationId == null) return false
		val reservations = getReservationsUseCase(Unit).getOrThrow()
		return reservations.any { it.id == reservationId }
	}

	private suspend fun selectReservation(reservationId: String) {
		// Update the selected reservationId only if it is different
		val selectedReservationId = getReservationUseCase(Unit).takeIf { it is Success }?.getOrThrow()?.id
		if (reservationId != selectedReservationId) {
			selectReservationUseCase(SelectReservationUseCase.Params(reservationId))
		}
	}
}
