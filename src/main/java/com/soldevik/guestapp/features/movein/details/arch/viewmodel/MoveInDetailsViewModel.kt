/*
 * Builds and drives the move-in details screen. On creation it combines the observed move-in with
 * the observed move-in videos. On every emission it rebuilds the screen state by passing the
 * current state through a fixed chain of section loaders, each adding one item through the reducer
 * or keeping the state unchanged on failure. User intents arrive through handleIntent, where most
 * handlers record an analytics action and emit a one-off UI event. LoadData chooses between
 * opening the edit form and scrolling to the videos, then starts analytics tracking and a video
 * fetch whose result reaches the screen only through the observed videos flow.
 */
package com.soldevik.guestapp.features.movein.details.arch.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.cxagent.arch.GetCXAgentUseCase
import com.soldevik.dimensionsprovider.DimensionsProvider
import com.soldevik.enums.CheckInState
import com.soldevik.enums.EDITABLE_MOVE_IN_STATES
import com.soldevik.guestapp.features.movein.analytics.MoveInAnalyticsTracker
import com.soldevik.guestapp.features.movein.analytics.MoveInInstructionsAction
import com.soldevik.guestapp.features.movein.details.adapter.items.MoveInDetailItemMapper
import com.soldevik.guestapp.features.movein.details.adapter.items.VideosMoveInDetailItem
import com.soldevik.logger.GALegacyLogger
import com.soldevik.mapsapi.Marker
import com.soldevik.mapsapi.MarkerType
import com.soldevik.mapsapi.StaticMapUrlBuilder
import com.soldevik.movein.R
import com.soldevik.movein.arch.ObserveMoveInUseCase
import com.soldevik.movein.models.MoveIn
import com.soldevik.movein.models.isBGAssociate
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.Reservation
import com.soldevik.timezone.arch.GetTimezoneInfoUseCase
import com.soldevik.videos.arch.FetchVideosUseCase
import com.soldevik.videos.arch.ObserveVideosUseCase
import com.soldevik.videos.models.Video
import com.soldevik.videos.models.VideoCategory
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class MoveInDetailsViewModel @Inject constructor(
    private val getCXAgentUseCase: GetCXAgentUseCase,
    private val getReservationUseCase: GetReservationUseCase,
    private val getTimezoneInfoUseCase: GetTimezoneInfoUseCase,
    private val fetchVideosUseCase: FetchVideosUseCase,
    observeVideosUseCase: ObserveVideosUseCase,
    observeMoveInUseCase: ObserveMoveInUseCase,
    private val moveInDetailItemMapper: MoveInDetailItemMapper,
    private val moveInDetailsReducer: MoveInDetailsReducer,
    private val moveInAnalyticsTracker: MoveInAnalyticsTracker,
    private val dimensionsProvider: DimensionsProvider,
    private val staticMapUrlBuilder: StaticMapUrlBuilder
) : BaseViewModel<MoveInDetailsState, MoveInDetailsIntent, MoveInDetailsUIEvent>() {

    /**
     * Set to true only by scrollToVideos and nothing here sets it back, so once set, every later
     * rebuild passes true to the videos item mapper.
     */
    private var shouldShowVideoLoader = false

    /**
     * An upstream error is logged and replaced by one empty list, so the combine below still gets
     * a videos value and the other sections can render.
     */
    private val videosFlow = observeVideosUseCase.produce(ObserveVideosUseCase.Params(VideoCategory.MOVE_IN))
        .catch {
            GALegacyLogger.e(it)
            emit(emptyList())
        }

    /**
     * Null move-ins are dropped, so first() on this flow suspends until a move-in is available.
     */
    private val moveInFlow = observeMoveInUseCase.produce(Unit).filterNotNull()

    init {
        // combine emits only after both flows have emitted once, then again whenever either emits,
        // pairing the latest move-in with the latest videos; an exception reaching the final catch
        // is logged and ends the collection, so later updates stop reaching the state.
        moveInFlow.combine(videosFlow) { moveIn, videos ->
            moveIn to videos
        }.onEach { (moveIn, videos) ->
            onMoveInLoaded(moveIn, videos, shouldShowVideoLoader)
        }.catch {
            GALegacyLogger.e(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Starts with no items; scrollToVideos waits for this list to become non-empty.
     */
    override fun initialState(): MoveInDetailsState = MoveInDetailsState(emptyList())

    override suspend fun handleIntent(intent: MoveInDetailsIntent) {
        when (intent) {
            is MoveInDetailsIntent.LoadData -> handleLoadData(intent.shouldOpenEditForm, intent.shouldScrollToVideo)
            is MoveInDetailsIntent.CallAssignedUser -> handleCallAssignedUser(intent)
            is MoveInDetailsIntent.CallCXAgent -> handleCallCXAgent()
            is MoveInDetailsIntent.EditMoveIn -> handleEditMoveIn()
            is MoveInDetailsIntent.OpenAddressDetails -> handleOpenAddressDetails(intent)
            is MoveInDetailsIntent.OpenPhoto -> handleOpenPhoto(intent)
            is MoveInDetailsIntent.OpenVideo -> handleOpenVideo(intent)
            is MoveInDetailsIntent.ShareAddress -> handleShareAddress(intent)
            is MoveInDetailsIntent.OpenHelp -> handleOpenHelpIntent()
            is MoveInDetailsIntent.ReloadVideos -> handleReloadVideos()
        }
    }

    private suspend fun handleLoadData(shouldOpenEditForm: Boolean, shouldScrollToVideo: Boolean) {
        // The edit form takes precedence: if both flags are true, only the edit form is considered
        // and no scroll happens.
        when {
            shouldOpenEditForm -> openEditFormIfIsEditable()
            shouldScrollToVideo -> scrollToVideos()
        }
        // trackState and loadVideos each launch their own coroutine, so this method returns
        // without waiting for them.
        trackState()
        loadVideos()
    }

    private suspend fun openEditFormIfIsEditable() {
        // Suspends until the first move-in is present; the edit event is emitted only for states
        // in EDITABLE_MOVE_IN_STATES.
        val moveInStatus = moveInFlow.first().state
        if (EDITABLE_MOVE_IN_STATES.contains(moveInStatus)) {
            handleEditMoveIn()
        }
    }

    private suspend fun scrollToVideos() {
        // Set before the scroll job so the next rebuild asks the mapper for the video loader.
        shouldShowVideoLoader = true
        viewModelScope.launch(loggingExceptionHandler) {
            // Waits for the first state with items, then targets the videos item, or the last item
            // if there is none; e.g. items [edit, location, photos] with no videos item give
            // position 2.
            val state = state.first { state ->
                state.moveInDetailItems.isNotEmpty()
            }
            val videoItemIndex = state.moveInDetailItems.indexOfFirst {
                it is VideosMoveInDetailItem
            }

            emitUIEvent(
                MoveInDetailsUIEvent.ScrollToVideo(
                    if (videoItemIndex == -1) {
                        state.moveInDetailItems.lastIndex
                    } else {
                        videoItemIndex
                    }
                )
            )
        }
    }

    private fun trackState() {
        viewModelScope.launch(loggingExceptionHandler) {
            // Waits for the first move-in, then reports whether it counts as a last-minute change.
            val isLastMinuteChange = checkIfLastMinuteChange(moveInFlow.first())
            moveInAnalyticsTracker.trackMoveInInstructions(isLastMinuteChange)
        }
    }

    private fun handleReloadVideos() {
        loadVideos()
    }

    private fun loadVideos() {
        // If the fetch fails, the error goes to onException and the screen is told the videos
        // failed to load.
        val handler = CoroutineExceptionHandler { _, throwable ->
            onException(throwable)
            emitUIEvent(MoveInDetailsUIEvent.VideoLoadFailed)
        }

        // Both handlers use the CoroutineExceptionHandler context key, so handler, on the right of
        // +, replaces loggingExceptionHandler for this coroutine.
        viewModelScope.launch(loggingExceptionHandler + handler) {
            val param = FetchVideosUseCase.Params(VideoCategory.MOVE_IN)
            // The fetch result is not read here; the video list on screen changes only through
            // videosFlow.
            fetchVideosUseCase(param)
        }
    }

    private suspend fun onMoveInLoaded(moveIn: MoveIn, videos: List<Video>, shouldShowVideoLoader: Boolean) {
        // Each loader takes the previous state and returns it with one more item, or unchanged
        // when it has nothing to add or fails, so the reducer is called in the order below.
        var state = getCurrentState()
        state = loadEditItem(moveIn, state)
        state = loadLocationItem(state)
        state = loadBuildingInstructionsItem(moveIn, state)
        state = loadApartmentInstructionsItem(moveIn, state)
        state = loadBGAssociateItem(moveIn, state)
        state = loadPhotosItem(moveIn, state)
        // The loader flag is the field's value read when the combined emission arrived.
        state = loadVideosItem(videos, state, shouldShowVideoLoader)
        emitState(state.copy(state.moveInDetailItems))
    }

    private suspend fun loadEditItem(moveIn: MoveIn, state: MoveInDetailsState): MoveInDetailsState = withContext(
        viewModelScope.coroutineContext
    ) {
        // Runs in the view model scope's context; the item is marked editable only for
        // EDITABLE_MOVE_IN_STATES, and a timezone lookup failure throws here, leaving the state
        // without an edit item.
        loadStateWithFallback(fallback = state) {
            val isEditable = EDITABLE_MOVE_IN_STATES.contains(moveIn.state)
            val isLastMinuteChange = checkIfLastMinuteChange(moveIn)
            val timezoneInfo = getTimezoneInfoUseCase(Unit).getOrThrow()
            val editItem = moveInDetailItemMapper.toEditItem(
                moveIn = moveIn,
                isEditable = isEditable,
                shouldShowLastMinuteChange = isLastMinuteChange,
                timezoneInfo = timezoneInfo
            )
            moveInDetailsReducer.reduce(state, editItem)
        }
    }

    private suspend fun checkIfLastMinuteChange(moveIn: MoveIn): Boolean {
        val isGuestViewOnly = moveIn.state == CheckInState.VIEW_ONLY
        val isHandledByCxAgent = try {
            getCXAgentUseCase(Unit).getOrThrow()
        } catch (e: Exception) {
            // Any failure counts as no CX agent
            null
        } != null

        // True only when the guest is view-only and an agent is returned; e.g. VIEW_ONLY with a
        // failing agent lookup yields false.
        return isGuestViewOnly && isHandledByCxAgent
    }

    private suspend fun loadLocationItem(state: MoveInDetailsState): MoveInDetailsState = withContext(
        viewModelScope.coroutineContext
    ) {
        loadStateWithFallback(fallback = state) {
            // A failed reservation lookup throws here, so no location item is added and the state
            // passes through unchanged.
            val reservation = getReservationUseCase(Unit).getOrThrow()
            val locationUrl = buildMapsUrl(reservation, dimensionsProvider)
            val locationItem = moveInDetailItemMapper.toLocationItem(reservation.property, locationUrl)
            moveInDetailsReducer.reduce(state, locationItem)
        }
    }

    @VisibleForTesting
    internal fun buildMapsUrl(reservation: Reservation, dimensionsProvider: DimensionsProvider): String {
        val width = dimensionsProvider.getScreenWidthInPx()
        // Keeps a 21:9 width-to-height map; e.g. a width of 1080 px gives 1080 × 9 / 21 = 462.86,
        // truncated to 462.
        val height = (width * 9f / 21f).toInt()

        val coordinates = reservation.property.coordinates

        val markers = listOf(
            Marker.LatLng(
                markerType = MarkerType.MoveIn,
                latitude = coordinates.lat,
                longitude = coordinates.lng,
            ),
        )

        // The builder takes height before width.
        return staticMapUrlBuilder.buildUrl(markers, height, width)
    }

    private suspend fun loadBuildingInstructionsItem(
        moveIn: MoveIn,
        state: MoveInDetailsState
    ): MoveInDetailsState = loadStateWithFallback(fallback = state) {
        val buildingInstructionsItem = moveInDetailItemMapper.toBuildingInstructionsItem(moveIn)
        moveInDetailsReducer.reduce(state, buildingInstructionsItem)
    }

    private suspend fun loadApartmentInstructionsItem(
        moveIn: MoveIn,
        state: MoveInDetailsState
    ): MoveInDetailsState = loadStateWithFallback(fallback = state) {
        val apartmentInstructionsItem = moveInDetailItemMapper.toApartmentInstructionsItem(moveIn)
        moveInDetailsReducer.reduce(state, apartmentInstructionsItem)
    }

    private suspend fun loadBGAssociateItem(moveIn: MoveIn, state: MoveInDetailsState): MoveInDetailsState =
        loadStateWithFallback(fallback = state) {
            // No assigned user, or neither instruction set marked as a BG associate, means no item
            // and the state is returned as is.
            val assignedUser = moveIn.assignedUser ?: return@loadStateWithFallback state
            val apartmentInstructions = moveIn.selectedArrangement.apartmentInstructions
            val buildingInstructions = moveIn.selectedArrangement.buildingInstructions

            if (!apartmentInstructions.isBGAssociate() && !buildingInstructions.isBGAssociate()) {
                return@loadStateWithFallback state
            }

            val assignedUserItem = moveInDetailItemMapper.toBGAssociateItem(assignedUser)
            moveInDetailsReducer.reduce(state, assignedUserItem)
        }

    private suspend fun loadPhotosItem(moveIn: MoveIn, state: MoveInDetailsState): MoveInDetailsState =
        loadStateWithFallback(fallback = state) {
            val photosItem = moveInDetailItemMapper.toPhotosItem(moveIn)
            moveInDetailsReducer.reduce(state, photosItem)
        }

    private suspend fun loadVideosItem(
        videos: List<Video>,
        state: MoveInDetailsState,
        shouldShowVideoLoader: Boolean
    ): MoveInDetailsState = loadStateWithFallback(fallback = state) {
        val videosItem = moveInDetailItemMapper.toVideosItem(videos, shouldShowVideoLoader)
        moveInDetailsReducer.reduce(state, videosItem)
    }

    private fun handleCallAssignedUser(intent: MoveInDetailsIntent.CallAssignedUser) {
        moveInAnalyticsTracker.trackMoveInInstructionsAction(MoveInInstructionsAction.CALL_BG_ASSOCIATE)
        emitUIEvent(MoveInDetailsUIEvent.CallIsMade(intent.phone))
    }

    private suspend fun handleCallCXAgent() {
        moveInAnalyticsTracker.trackMoveInInstructionsAction(MoveInInstructionsAction.PHONE_CALL)
        // A failed agent lookup throws after the analytics action is recorded but before any
        // event, so no call is started.
        val cxAgent = getCXAgentUseCase(Unit).getOrThrow()
        emitUIEvent(MoveInDetailsUIEvent.CallIsMade(cxAgent.phone))
    }

    private fun handleEditMoveIn() {
        moveInAnalyticsTracker.trackMoveInInstructionsAction(MoveInInstructionsAction.EDIT)
        emitPersistedUIEvent(MoveInDetailsUIEvent.MoveInIsEdited)
    }

    private fun handleOpenAddressDetails(intent: MoveInDetailsIntent.OpenAddressDetails) {
        trackGetDirectionsAction(intent.trigger)
        emitUIEvent(MoveInDetailsUIEvent.AddressDetailsAreOpened)
    }

    private fun trackGetDirectionsAction(trigger: GetDirectionsTrigger) {
        // Map taps and the directions button are reported as different actions, though both lead
        // to the same address details event.
        val action = when (trigger) {
            GetDirectionsTrigger.MAP -> MoveInInstructionsAction.CLICK_ON_MAP
            GetDirectionsTrigger.BUTTON -> MoveInInstructionsAction.GET_DIRECTIONS
        }

        moveInAnalyticsTracker.trackMoveInInstructionsAction(action)
    }

    private fun handleOpenPhoto(intent: MoveInDetailsIntent.OpenPhoto) {
        moveInAnalyticsTracker.trackMoveInInstructionsAction(MoveInInstructionsAction.PREVIEW_PHOTO)
        emitUIEvent(MoveInDetailsUIEvent.PhotoIsOpened(intent.uri))
    }

    private fun handleOpenVideo(intent: MoveInDetailsIntent.OpenVideo) {
        moveInAnalyticsTracker.trackMoveInInstructionsAction(MoveInInstructionsAction.PREVIEW_VIDEO)
        emitUIEvent(MoveInDetailsUIEvent.VideoIsOpened(intent.videoId))
    }

    private fun handleShareAddress(intent: MoveInDetailsIntent.ShareAddress) {
        moveInAnalyticsTracker.trackMoveInInstructionsAction(MoveInInstructionsAction.SHARE_ADDRESS)
        emitUIEvent(
            MoveInDetailsUIEvent.AddressIsShared(
                address = intent.address,
                title = TextResource.fromStringId(R.string.move_in_share_address_title)
            )
        )
    }

    private fun handleOpenHelpIntent() {
        moveInAnalyticsTracker.trackMoveInInstructionsAction(MoveInInstructionsAction.HELP)
        emitUIEvent(MoveInDetailsUIEvent.HelpIsOpened)
    }

    private suspend fun loadStateWithFallback(
        fallback: MoveInDetailsState,
        loadProcess: suspend () -> MoveInDetailsState
    ): MoveInDetailsState = try {
        loadProcess()
    } catch (e: Exception) {
        GALegacyLogger.e(e)
        fallback
    }
}
