/*
 * Drives the parking details screen by merging reservation and parking data, a parking video list
 * and a travel ETA into one ParkingDetailsState, and by turning map and video taps into navigation
 * events. A video flow collected from construction keeps the video item current. A LoadData intent
 * fetches the reservation and then the parking, emits the mapped items and then loads the ETA, and
 * a failure in that chain closes the screen. Both sources write into the same items list, so each
 * keeps the other's items when it emits.
 */
package com.soldevik.amenities.parking.details.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.amenities.parking.analytics.ParkingDetailsAction
import com.soldevik.amenities.parking.analytics.ParkingInformationAnalyticsTracker
import com.soldevik.amenities.parking.analytics.ParkingInformationViewTitle
import com.soldevik.amenities.parking.arch.GetParkingEtaUseCase
import com.soldevik.amenities.parking.details.arch.GetBluegroundParkingUseCase
import com.soldevik.amenities.parking.details.ui.items.ParkingDetailsItem
import com.soldevik.amenities.parking.details.ui.items.ParkingDetailsItemMapper
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Success
import com.soldevik.logger.GALegacyLogger
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.BluegroundParking
import com.soldevik.videos.arch.FetchVideosUseCase
import com.soldevik.videos.arch.ObserveVideosUseCase
import com.soldevik.videos.models.Video
import com.soldevik.videos.models.VideoCategory
import com.soldevik.viewmodel.BaseViewModel
import com.soldevik.viewmodel.OnceOffState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ParkingDetailsViewModel @Inject constructor(
    private val fetchVideosUseCase: FetchVideosUseCase,
    observeVideosUseCase: ObserveVideosUseCase,
    private val getReservationUseCase: GetReservationUseCase,
    private val getBluegroundParkingUseCase: GetBluegroundParkingUseCase,
    private val parkingDetailsItemMapper: ParkingDetailsItemMapper,
    private val parkingInformationAnalyticsTracker: ParkingInformationAnalyticsTracker,
    private val getParkingEtaUseCase: GetParkingEtaUseCase
) : BaseViewModel<ParkingDetailsState, ParkingDetailsIntent, ParkingDetailsUIEvent>() {

    override fun initialState(): ParkingDetailsState = ParkingDetailsState(
        items = emptyList(),
        eta = null,
        closeScreen = OnceOffState(false)
    )

    /**
     * The video flow is built once per view model, for the parking category only.
     */
    private val videosFlow: Flow<List<Video>> = observeVideosUseCase.produce(
        ObserveVideosUseCase.Params(
            category = VideoCategory.PARKING
        )
    )

    init {
        // The catch sits after onEach, so it also logs exceptions thrown while handling a video
        // list. Once it catches one, collection ends and no further video updates reach the state.
        videosFlow
            .onEach { videos -> onVideoLoaded(videoItems = videos) }
            .catch { exception -> GALegacyLogger.e(exception) }
            .launchIn(viewModelScope)
    }

    override suspend fun handleIntent(intent: ParkingDetailsIntent) {
        when (intent) {
            is ParkingDetailsIntent.LoadData -> handleLoadData(parkingId = intent.parkingId)
            is ParkingDetailsIntent.OpenMap -> handleOpenMap(address = intent.address)
            is ParkingDetailsIntent.OpenVideo -> handleOpenVideo(videoId = intent.videoId)
        }
    }

    /**
     * Each LoadData records a page view, even when it is a repeat.
     */
    private suspend fun handleLoadData(parkingId: String) {
        parkingInformationAnalyticsTracker.pageView(ParkingInformationViewTitle.PARKING_DETAILS)

        // Any failure while loading the parking details closes the screen
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            GALegacyLogger.e(throwable)
            emitStateSafe { state -> state.copy(closeScreen = OnceOffState(true)) }
        }

        // Launch returns at once, so the video fetch below starts without waiting for the
        // reservation and parking requests.
        viewModelScope.launch(loggingExceptionHandler + exceptionHandler) {
            // getOrThrow turns a failed result into an exception, which the combined handler
            // catches to log it and close the screen. The parking request runs only after the
            // reservation succeeds.
            val reservation = getReservationUseCase(params = Unit).getOrThrow()
            val parking = getBluegroundParkingUseCase(GetBluegroundParkingUseCase.Params(parkingId)).getOrThrow()
            emitStateSafe { state ->
                val videosItems = state.items.filterIsInstance<ParkingDetailsItem.VideoParkingDetailsItem>()
                val detailsItems = parkingDetailsItemMapper.map(reservation, parking) + videosItems
                trackSpotId(detailsItems)

                return@emitStateSafe state.copy(items = detailsItems)
            }
            // The ETA loads only after the details items have been emitted.
            loadEta(parking = parking)
        }

        // The result is ignored here; fetched videos reach the state through videosFlow.
        fetchVideosUseCase(
            params = FetchVideosUseCase.Params(
                category = VideoCategory.PARKING
            )
        )
    }

    private suspend fun loadEta(parking: BluegroundParking) {
        // With no address, the function returns without emitting, so the ETA keeps its previous
        // value.
        val address = parking.location?.address ?: return
        val etaText = when (val result = getParkingEtaUseCase(params = GetParkingEtaUseCase.Params(address))) {
            is Failure -> {
                GALegacyLogger.e(result.throwable)
                null
            }
            is Success -> result.data.takeIf { it.etaInMinutes != 0L }?.let { TextResource.fromText(it.formattedEta) }
        }

        emitStateSafe { state -> state.copy(eta = etaText) }
    }

    private fun onVideoLoaded(videoItems: List<Video>) {
        trackHasVideo(videoItems)
        // Non-video items keep their order and the single video item goes last. When the mapper
        // returns null, any previous video item is dropped.
        emitStateSafe { state ->
            val otherItems = state.items.filterNot { it is ParkingDetailsItem.VideoParkingDetailsItem }
            val videoDetailsItem = parkingDetailsItemMapper.toVideosItem(videos = videoItems)
            return@emitStateSafe state.copy(
                items = otherItems + listOfNotNull(videoDetailsItem)
            )
        }
    }

    private fun handleOpenMap(address: String) {
        parkingInformationAnalyticsTracker.trackParkingDetailsAction(ParkingDetailsAction.OPEN_IN_MAPS_TAPPED)
        emitUIEvent(ParkingDetailsUIEvent.NavigateToMap(address = address))
    }

    private fun handleOpenVideo(videoId: String) {
        parkingInformationAnalyticsTracker.trackParkingDetailsAction(ParkingDetailsAction.VIDEO_GUIDE_TAPPED)
        emitUIEvent(ParkingDetailsUIEvent.NavigateToVideoPlayer(videoId = videoId))
    }

    private fun trackSpotId(items: List<ParkingDetailsItem>) {
        val spot = items.filterIsInstance<ParkingDetailsItem.SpotInfoParkingDetailsItem>()
            .firstOrNull()
        // This is false when there is no spot item or when that item's spot is null.
        parkingInformationAnalyticsTracker.trackParkingDetailsHasSpotId(hasSpotId = spot?.spot != null)
    }

    private fun trackHasVideo(videos: List<Video>) {
        parkingInformationAnalyticsTracker.trackParkingDetailsHasVideo(hasVideo = videos.isNotEmpty())
    }
}
