/*
 * Drives the home screen. On creation it launches separate coroutines in viewModelScope for push
 * token registration, loading the reservation and preloading its images, prompts, move-in details,
 * permission sequencing and Google Pay setup. It also starts long-lived flow collectors for the
 * user, reservation availability and badge counts. The badge counts are folded into HomeState
 * through emitStateSafe. Permission steps and the loaded reservation are published through
 * LiveData. Permission handling runs one step at a time: calculateActions runs first, then each
 * step takes the next action until none remain, and the welcome notification is set up at that
 * point.
 */
package com.soldevik.guestapp.features.home.arch.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.soldevik.connectivity.state.NetworkState
import com.soldevik.connectivity.state.NetworkStateManager
import com.soldevik.densityurl.DynamicUrlCreator
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.guestapp.core.imageload.preload.BGImagePreLoader
import com.soldevik.guestapp.core.notifications.register.PNTokenManager
import com.soldevik.guestapp.features.home.arch.CountUnreadInboxItemsUseCase
import com.soldevik.guestapp.features.home.arch.ObserveInboxItemShortcutUseCase
import com.soldevik.guestapp.features.home.arch.SetUpWelcomeNotificationUseCase
import com.soldevik.guestapp.features.home.connectivitylabel.ConnectivityLabel
import com.soldevik.guestapp.features.home.connectivitylabel.ConnectivityLabelMapper
import com.soldevik.guestapp.features.home.prompts.arch.FetchPromptsUseCase
import com.soldevik.guestapp.features.zendesk.SupportService
import com.soldevik.logger.DatadogInitializer
import com.soldevik.logger.GALegacyLogger
import com.soldevik.movein.arch.FetchMoveInDetailsUseCase
import com.soldevik.navigation.Navigator
import com.soldevik.payments.providers.googlepay.GooglePayStateProvider
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.arch.ObserveReservationsUseCase
import com.soldevik.reservation.arch.ReservationAvailability
import com.soldevik.reservation.arch.SelectReservationUseCase
import com.soldevik.reservation.models.Reservation
import com.soldevik.stickycomponent.StickyComponent
import com.soldevik.support.arch.ObserveUnreadChatsCountUseCase
import com.soldevik.user.arch.GetUserUseCase
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    private val getUserUseCase: GetUserUseCase,
    private val getReservationUseCase: GetReservationUseCase,
    private val fetchPromptsUseCase: FetchPromptsUseCase,
    private val fetchMoveInDetailsUseCase: FetchMoveInDetailsUseCase,
    private val countUnreadInboxItemsUseCase: CountUnreadInboxItemsUseCase,
    private val observeReservationsUseCase: ObserveReservationsUseCase,
    private val selectReservationUseCase: SelectReservationUseCase,
    observeInboxItemShortcutUseCase: ObserveInboxItemShortcutUseCase,
    private val observeUnreadChatsCountUseCase: ObserveUnreadChatsCountUseCase,
    private val setUpWelcomeNotificationUseCase: SetUpWelcomeNotificationUseCase,
    pnTokenManager: PNTokenManager,
    private val analyticsTracker: AnalyticsTracker,
    networkStateManager: NetworkStateManager,
    private val connectivityLabelMapper: ConnectivityLabelMapper,
    private val supportService: SupportService,
    private val navigator: Navigator,
    private val dynamicUrlCreator: DynamicUrlCreator,
    private val imagePreLoader: BGImagePreLoader,
    private val homePermissionRequestManager: HomePermissionRequestManager,
    private val datadogInitializer: DatadogInitializer,
    private val googlePayStateProvider: GooglePayStateProvider
) : BaseViewModel<HomeState, HomeIntent, Unit>() {

    /**
     * Assigned in init as a mapping of the network state stream. The previous state comes from
     * currentNetworkState, a field shared by every collector of this flow.
     */
    val connectivityLabel: Flow<ConnectivityLabel>
    /**
     * Null until the first network state is mapped, so the first label is computed with previous =
     * null.
     */
    private var currentNetworkState: NetworkState? = null

    /**
     * On an upstream error, catch logs it and the stream ends without emitting, so the LiveData
     * keeps its last value.
     */
    val inboxItemShortcut: LiveData<StickyComponent> = observeInboxItemShortcutUseCase
        .produce(Unit)
        .catch { GALegacyLogger.e(it) }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Carries the permission id of the next permission to ask for. It is set only by
     * handleRequestNextPermission.
     */
    private val _permissionsToRequest = MutableLiveData<String>()
    val permissionsToRequest: LiveData<String> get() = _permissionsToRequest

    private val _permissionRationaleDialog = MutableLiveData<PermissionAction.Rationale>()
    val permissionRationaleDialog: LiveData<PermissionAction.Rationale> get() = _permissionRationaleDialog

    /**
     * Has no value until the initial reservation load succeeds with a non-null reservation.
     */
    private val _reservation = MutableLiveData<Reservation>()

    val reservation: LiveData<Reservation>
        get() = _reservation

    init {
        // For network states A then B, the first label is mapped with previous = null and the
        // second with previous = A.
        connectivityLabel = networkStateManager.state.map { currentState ->
            val previousState = currentNetworkState
            currentNetworkState = currentState
            connectivityLabelMapper.map(
                state = currentState,
                previous = previousState
            )
        }

        viewModelScope.launch(loggingExceptionHandler) {
            pnTokenManager.register()
        }

        viewModelScope.launch(loggingExceptionHandler) {
            // getOrThrow turns a failed result into an exception for loggingExceptionHandler, so
            // onReservationRetrieved is skipped on failure.
            val reservation = getReservationUseCase.invoke(Unit).getOrThrow()
            onReservationRetrieved(reservation)
        }

        viewModelScope.launch(loggingExceptionHandler) {
            fetchPromptsUseCase.invoke(Unit)
        }

        viewModelScope.launch(loggingExceptionHandler) {
            fetchMoveInDetailsUseCase.invoke(Unit)
        }

        viewModelScope.launch(loggingExceptionHandler) {
            // calculateActions must complete before the first nextAction call. The first
            // permission step is then shown without waiting for an intent.
            homePermissionRequestManager.calculateActions()
            handleRequestNextPermission()
        }

        viewModelScope.launch(loggingExceptionHandler) {
            googlePayStateProvider.init()
        }

        // These collectors start right away and do not wait for the coroutines launched above.
        startObservingSelectedReservationState()
        setUpServices()
        observeBadgeInfos()
    }

    override fun initialState() = HomeState(
        supportBadgeInfo = BadgeInfo.Empty,
        inboxBadgeInfo = BadgeInfo.Empty
    )

    /**
     * Each RequestNextPermission intent advances the permission sequence by exactly one step.
     */
    override suspend fun handleIntent(intent: HomeIntent) {
        when (intent) {
            is RequestNextPermission -> handleRequestNextPermission()
        }
    }

    private suspend fun handleRequestNextPermission() {
        // A null action means no steps remain, and the welcome notification is set up. A Rationale
        // is posted for the dialog, and a Request posts only its permission id.
        when (val action = homePermissionRequestManager.nextAction()) {
            null -> setUpWelcomeNotificationUseCase.invoke(Unit)

            is PermissionAction.Rationale -> _permissionRationaleDialog.value = action

            is PermissionAction.Request -> _permissionsToRequest.value = action.permission.permissionId
        }
    }

    /**
     * Logs and swallows any Exception from the block, so one failing setup step does not stop the
     * steps after it.
     */
    private suspend fun runSafe(block: suspend () -> Unit) {
        try {
            block()
        } catch (exception: Exception) {
            GALegacyLogger.e(exception)
        }
    }

    private fun setUpServices() {
        // Every user emitted by the flow reruns all three setup steps. An error from the flow
        // itself is logged and stops collection.
        getUserUseCase
            .produce(Unit)
            .onEach { user ->
                runSafe {
                    analyticsTracker.identifyUser(user.analyticsUserId)
                }
                runSafe {
                    supportService.start(user.code)
                }
                runSafe {
                    datadogInitializer.setUserInfo(user.analyticsUserId, user.userId)
                }
            }.catch { exception ->
                GALegacyLogger.e(exception)
            }.launchIn(viewModelScope)
    }

    private fun onReservationRetrieved(reservation: Reservation?) {
        // A null reservation leaves the LiveData and logger properties unchanged.
        if (reservation == null) return
        (reservation.property.photos).let { propertyPhotos ->
            val imagesIds = propertyPhotos.imageIds
            // The first image id is skipped. With ids [a, b, c, d], URLs for b, c and d are
            // preloaded. With zero or one id, nothing is preloaded.
            if (imagesIds.size>1) {
                val dynamicURLs: List<String> = imagesIds.drop(1).map { imageId ->
                    dynamicUrlCreator.createUrl(propertyPhotos.baseUrl, imageId)
                }
                dynamicURLs.forEach { imagePreLoader.preLoad(it) }
            }
        }
        _reservation.value = reservation
        datadogInitializer.setPropertyId(reservation.property.id)
        // Joins the city code and the id with a hyphen; for example, city code "XYZ" and id 12
        // give "XYZ-12".
        datadogInitializer.setPropertyCode(reservation.property.cityCode + "-" + reservation.property.id)
    }

    private fun startObservingSelectedReservationState() {
        observeReservationsUseCase
            .produce(Unit)
            .onEach { reservationState -> handleReservationAvailability(reservationState) }
            .catch { exception ->
                GALegacyLogger.e(exception)
            }
            .launchIn(viewModelScope)
    }

    private suspend fun handleReservationAvailability(reservationAvailability: ReservationAvailability) {
        when (reservationAvailability) {
            // Only NotAvailable triggers any action. An Available state is ignored.
            ReservationAvailability.NotAvailable -> unselectReservation()
            is ReservationAvailability.Available -> {
                // no-op
            }
        }
    }

    private suspend fun unselectReservation() {
        // The selection is set to index -1, passed as the string "-1", before navigating to the
        // cancelled-reservation screen.
        val reservationIndex = -1
        val params = SelectReservationUseCase.Params(reservationIndex.toString())
        selectReservationUseCase.invoke(params)
        navigator.goToReservationCancelled()
    }

    private fun observeBadgeInfos() {
        observeForSupportBadge()
        observeForInboxBadge()
    }

    private fun observeForSupportBadge() {
        observeUnreadChatsCountUseCase.produce(Unit)
            .onEach { unreadMessages ->
                val supportBadgeInfo = unreadMessages.toBadgeInfo()
                emitStateSafe {
                    it.copy(supportBadgeInfo = supportBadgeInfo)
                }
            }
            .catch { exception ->
                GALegacyLogger.e(exception)
                // After an error the badge is reset to Empty. catch ends the flow, so the badge
                // stops updating from then on.
                emitStateSafe {
                    it.copy(supportBadgeInfo = BadgeInfo.Empty)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun observeForInboxBadge() {
        countUnreadInboxItemsUseCase.produce(Unit)
            .onEach { unreadInboxItems ->
                emitStateSafe {
                    // Uses the same count-to-badge conversion as the support badge, applied to the
                    // unread inbox count.
                    it.copy(inboxBadgeInfo = unreadInboxItems.toBadgeInfo())
                }
            }
            .catch { exception ->
                GALegacyLogger.e(exception)
                // An error resets the inbox badge to Empty and ends collection, so later counts
                // are not shown.
                emitStateSafe {
                    it.copy(inboxBadgeInfo = BadgeInfo.Empty)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun Int.toBadgeInfo(): BadgeInfo {
        // 0 gives Empty and 3 gives Unread(3). Any non-zero count, including a negative one, gives
        // Unread.
        return if (this == 0) BadgeInfo.Empty else BadgeInfo.Unread(this)
    }
}
