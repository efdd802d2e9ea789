/*
 * Drives a cleaning-request list screen. UI intents arrive in handleIntent. LoadData starts a
 * long-running collection that joins the available reservation, the user, the cleaning chats and
 * the cleaning configuration, maps them through CleaningListItemMapper, and writes the list into
 * state. The other two intents record analytics and then emit persisted navigation events. The
 * only mutable field is the job of the active load, which handleLoadData replaces on each call, so
 * repeated LoadData intents leave just one collection running.
 */
package com.soldevik.support.cleaning.list.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.reservation.arch.ObserveReservationsUseCase
import com.soldevik.reservation.arch.ReservationAvailability
import com.soldevik.reservation.models.Reservation
import com.soldevik.support.R
import com.soldevik.support.analytics.CleaningListItemStatus
import com.soldevik.support.analytics.SupportAnalyticsTracker
import com.soldevik.support.analytics.SupportPageViewTitle
import com.soldevik.support.arch.ObserveCleaningTasksUseCase
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase
import com.soldevik.support.cleaning.list.ui.items.CleaningGroup
import com.soldevik.support.cleaning.list.ui.items.CleaningListItemMapper
import com.soldevik.support.cleaning.models.CleaningConfiguration
import com.soldevik.support.models.CleaningChat
import com.soldevik.user.arch.GetUserUseCase
import com.soldevik.user.models.User
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

class CleaningListViewModel @Inject constructor(
    private val observeReservationsUseCase: ObserveReservationsUseCase,
    private val observeCleaningTasksUseCase: ObserveCleaningTasksUseCase,
    private val observeCleaningConfigurationUseCase: ObserveCleaningConfigurationUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val cleaningListItemMapper: CleaningListItemMapper,
    private val supportAnalyticsTracker: SupportAnalyticsTracker
) : BaseViewModel<CleaningListState, CleaningListIntent, CleaningListUIEvent>() {

    /**
     * Holds the collection started by the latest LoadData. It is null before the first load and is
     * cancelled before being replaced.
     */
    private var loadDataJob: Job? = null

    /**
     * The list starts empty, and this is what the screen shows until all four sources have
     * emitted.
     */
    override fun initialState(): CleaningListState = CleaningListState(emptyList())

    override suspend fun handleIntent(intent: CleaningListIntent) {
        when (intent) {
            is LoadData -> {
                handleLoadData(
                    idToHighlight = intent.idToHighlight,
                    isPaidCleaning = intent.isPaidCleaning
                )
            }

            CreateNewCleaning -> {
                handleCreateNewCleaning()
            }

            is OpenCleaning -> {
                handleOpenCleaning(cleaningChat = intent.cleaningChat, cleaningGroup = intent.cleaningGroup)
            }
        }
    }

    private fun handleLoadData(idToHighlight: String?, isPaidCleaning: Boolean) {
        supportAnalyticsTracker.pageView(SupportPageViewTitle.CLEANING_LIST)

        // The snackbar fires only for a non-blank id, so null, "" or "  " show nothing. The raw id
        // still reaches the mapper below, blank or not.
        idToHighlight
            ?.takeIf(String::isNotBlank)
            ?.let {
                // The paid flag only picks the snackbar text and has no effect on loading.
                val stringRes = if (isPaidCleaning) R.string.cleaning_list_paid_request_created else R.string.cleaning_list_request_created
                emitPersistedUIEvent(ShowSnackbar(stringRes))
            }

        // This flag is local to each call, so every LoadData highlights again. The mapLatest
        // lambda captures it and clears it after the first value.
        var shouldHighlightItem = true

        // Combine emits only after all four flows have produced a value, and any non-Available
        // reservation is dropped, so the list stays empty until a reservation is available. An
        // error ends the whole collection through onException, with no retry. Each LoadData cancels
        // the previous collection and starts another in viewModelScope.
        loadDataJob?.cancel()
        loadDataJob = combine(
            observeReservationsUseCase
                .produce(Unit)
                .filterIsInstance<ReservationAvailability.Available>()
                .map { it.reservation },
            getUserUseCase.produce(Unit),
            observeCleaningTasksUseCase.produce(Unit),
            observeCleaningConfigurationUseCase.produce(Unit)
        ) { reservation, user, cleaningChats, configuration ->
            MainFlowData(
                reservation = reservation,
                user = user,
                cleaningChats = cleaningChats,
                cleaningConfiguration = configuration
            )
        }
            .mapLatest { (reservation, user, cleaningChats, cleaningConfiguration) ->
                // Only highlight the item on the first emission
                val highlightId = if (shouldHighlightItem) idToHighlight else null
                // For example, the first combined value passes idToHighlight to the mapper, while
                // a later chat or configuration update passes null, so the highlight is not
                // reapplied on refresh.
                shouldHighlightItem = false

                val cleaningList = cleaningListItemMapper.map(
                    cleaningConfiguration = cleaningConfiguration,
                    cleaningChats = cleaningChats,
                    reservation = reservation,
                    idToHighlight = highlightId,
                    isUserUnwelcome = user.isUnwelcome
                )
                // copy replaces the first constructor parameter, the list, and keeps the rest of
                // the current state.
                emitStateSafe { state -> state.copy(cleaningList) }
            }
            .catch { e -> onException(e) }
            .launchIn(viewModelScope)
    }

    /**
     * Records the tap before emitting the persisted event that opens the cleaning form.
     */
    private fun handleCreateNewCleaning() {
        supportAnalyticsTracker.trackCleaningListNewPromptTapped()
        emitPersistedUIEvent(NavigateToCleaningForm)
    }

    /**
     * Navigation always happens, whether or not trackOpenCleaning sends an event.
     */
    private fun handleOpenCleaning(cleaningChat: CleaningChat, cleaningGroup: CleaningGroup) {
        trackOpenCleaning(cleaningChat, cleaningGroup)
        // The chat screen is addressed by the support case id of the tapped cleaning's chat.
        emitPersistedUIEvent(
            NavigateToChat(supportCaseId = cleaningChat.supportChat.supportCaseId)
        )
    }

    private fun trackOpenCleaning(cleaningChat: CleaningChat, cleaningGroup: CleaningGroup) {
        // Maps the list group to an analytics status. For UNKNOWN the method returns early, so no
        // tap event is sent.
        val status = when (cleaningGroup) {
            CleaningGroup.COMPLETED -> CleaningListItemStatus.COMPLETED
            CleaningGroup.CANCELLED -> CleaningListItemStatus.CANCELLED
            CleaningGroup.SCHEDULED -> CleaningListItemStatus.SCHEDULED
            CleaningGroup.UNKNOWN -> return
        }

        // Also reports whether the support chat had already been read at the time of the tap.
        supportAnalyticsTracker.trackCleaningListItemTapped(status, cleaningChat.supportChat.read)
    }

    /**
     * Holds one combined value from the four flows. It is destructured in mapLatest, so its
     * property order must match the order used there.
     */
    private data class MainFlowData(
        val reservation: Reservation,
        val user: User,
        val cleaningChats: List<CleaningChat>,
        val cleaningConfiguration: CleaningConfiguration
    )
}
