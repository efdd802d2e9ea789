/*
 * Turns an incoming deep link into a navigation event for the home screen. HomeRouterViewModel
 * takes a ProcessDeepLinkIntent and sends back anything that is not URI data. For URI links it
 * logs missing `bookingId` or `source`, reports the link to analytics and clears the deep-link
 * cache. It then matches the URI path against DeepLinkPathProvider's paths, and the matched
 * destination picks a dispatch method that reads query parameters and emits a HomeRouterUIEvent.
 * When parameters are missing, the result is a log entry plus a fallback event, a `-1` id, or no
 * event at all.
 */
package com.soldevik.guestapp.features.home.navigation.arch.viewmodel

import com.soldevik.deeplinks.DeepLinkData
import com.soldevik.deeplinks.DeepLinkDataCache
import com.soldevik.deeplinks.DeepLinkDataExtractor
import com.soldevik.deeplinks.DeepLinkPathProvider
import com.soldevik.enums.DetailType
import com.soldevik.enums.DetailTypeMapper
import com.soldevik.guestapp.features.home.navigation.HomeRouterDestination
import com.soldevik.guestapp.features.home.navigation.HomeRouterDestination.*
import com.soldevik.guestapp.features.home.navigation.analytics.DeepLinkAnalyticsTracker
import com.soldevik.logger.Logger
import com.soldevik.myplace.arch.GetContractUseCase
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class HomeRouterViewModel @Inject constructor(
    private val getContractUseCase: GetContractUseCase,
    private val deepLinkPathProvider: DeepLinkPathProvider,
    private val deepLinkAnalyticsTracker: DeepLinkAnalyticsTracker,
    private val deepLinkDataCache: DeepLinkDataCache,
    private val logger: Logger
) : BaseViewModel<Unit, HomeRouterIntent, HomeRouterUIEvent>() {

    /**
     * Log tag taken from the runtime class's simple name and shared by every log call below.
     */
    private val tag: String = this::class.java.simpleName

    /**
     * The view model keeps no screen state; it reports results only through one-off UI events.
     */
    override fun initialState() = Unit

    override suspend fun handleIntent(intent: HomeRouterIntent) {
        when (intent) {
            is HomeRouterIntent.ProcessDeepLinkIntent -> handleProcessUri(intent.deepLinkData)
        }
    }

    /**
     * The checks, tracking and cache clearing below run for every URI link before its path is
     * resolved, so even an unrecognised path is tracked and removed from the cache.
     */
    private suspend fun handleProcessUri(deepLinkData: DeepLinkData) {
        // Deeplink data is not of type UriData
        if (deepLinkData !is DeepLinkData.UriData) {
            // Non-URI data skips logging, tracking and cache clearing entirely.
            emitUIEvent(HomeRouterUIEvent.ReturnToPreviousDestination)
            return
        }

        checkForBookingIdAndSource(deepLinkData.uri)
        trackDeepLink(deepLinkData)

        // Clear deeplink data from cache
        deepLinkDataCache.clear()

        when (getDestination(deepLinkData)) {
            EditMoveInDate -> dispatchMoveInNavigation(deepLinkData)
            MoveInFeedBack -> dispatchMoveInFeedbackNavigation(deepLinkData)
            OverallFeedback -> dispatchOverallFeedbackNavigation(deepLinkData)
            InvalidDestination -> emitUIEvent(HomeRouterUIEvent.ReturnToPreviousDestination)
            CheckInVideo -> emitUIEvent(HomeRouterUIEvent.NavigateToCheckInVideo)
            Landing -> emitUIEvent(HomeRouterUIEvent.NavigateToLanding)
            AmenityList -> dispatchAmenityNavigation(deepLinkData)
            PropertyDetail -> dispatchPropertyDetailNavigation(deepLinkData)
            Support -> emitUIEvent(HomeRouterUIEvent.NavigateToSupportTab)
            Inbox -> dispatchInboxNavigation(deepLinkData)
            NPS -> dispatchNPSNavigation(deepLinkData)
            CleaningForm -> emitUIEvent(HomeRouterUIEvent.NavigateToCleaningForm)
        }
    }

    /**
     * The flag sent to the move-in screen is true only when `action` equals `edit_date`. For
     * example, `action=edit_date` gives true, `action=foo` logs a warning and gives false, and no
     * `action` gives false with no warning.
     */
    private fun dispatchMoveInNavigation(deepLinkData: DeepLinkData.UriData) {
        val hasAction = deepLinkData.params.containsKey("action")

        val traits = deepLinkData.params["action"]

        if (hasAction && traits != anchor_date) {
            logger.warning(tag, "Tried to open checkin deeplink with unknown `action`: ${deepLinkData.uri}")
        }

        val event = HomeRouterUIEvent.NavigateToMoveInDetails(traits == anchor_date)
        emitUIEvent(event)
    }

    private fun dispatchInboxNavigation(deepLinkData: DeepLinkData.UriData) {
        val params = deepLinkData.params
        // An absent or non-numeric `inboxItemId` becomes null. For example, `inboxItemId=abc`
        // leads to an error log and ReturnToPreviousDestination instead of opening an item.
        val itemId = params["inboxItemId"]?.toIntOrNull()

        val event = itemId?.let {
            HomeRouterUIEvent.NavigateToInboxItem(it)
        } ?: run {
            logger.error(tag, "Tried to open a deeplink for an inbox item without `inboxItemId`: ${deepLinkData.uri}")
            HomeRouterUIEvent.ReturnToPreviousDestination
        }
        emitUIEvent(event)
    }

    private fun dispatchAmenityNavigation(deepLinkData: DeepLinkData.UriData) {
        val params = deepLinkData.params
        val type = params["type"]

        // Only an absent `type` opens the list; any present value, blank included, is passed on as
        // the raw string.
        val event = if (type == null) {
            HomeRouterUIEvent.NavigateToAmenityList
        } else {
            HomeRouterUIEvent.NavigateToAmenity(type)
        }

        emitUIEvent(event)
    }

    private suspend fun dispatchPropertyDetailNavigation(deepLinkData: DeepLinkData.UriData) {
        val params = deepLinkData.params
        val type = params["type"]

        // A missing or blank type falls back to the landing screen rather than a detail screen.
        if (type.isNullOrBlank()) {
            logger.error(tag, "Property detail type is missing for the given deeplink: ${deepLinkData.uri}")
            emitUIEvent(HomeRouterUIEvent.NavigateToLanding)
            return
        }

        // The raw string is mapped to a DetailType, and the `when` below has a branch for each of
        // its cases.
        val detailType = DetailTypeMapper.fromValue(type)

        when (detailType) {
            DetailType.CONTRACT -> {
                val event: HomeRouterUIEvent
                // `getOrThrow` rethrows a failed contract lookup out of this method, so no event
                // is emitted in that case.
                getContractUseCase(Unit).let { result ->
                    event = HomeRouterUIEvent.OpenUrl(url = result.getOrThrow())
                }
                emitUIEvent(event)
            }
            DetailType.GARBAGE, DetailType.RULES, DetailType.DEFECTS -> {
                val event = HomeRouterUIEvent.NavigateToPropertyDetail(detailType)
                emitUIEvent(event)
            }
            // An unknown type is only warned about; the user is still sent to property detail,
            // carrying UNDEFINED.
            DetailType.UNDEFINED -> {
                logger.warning(tag, "Property detail type is unknown for the given deeplink: ${deepLinkData.uri}")
                val event = HomeRouterUIEvent.NavigateToPropertyDetail(detailType)
                emitUIEvent(event)
            }
            DetailType.PACKAGE_INFORMATION -> {
                val event = HomeRouterUIEvent.NavigateToPackageInformation
                emitUIEvent(event)
            }
        }
    }

    private fun dispatchOverallFeedbackNavigation(uriData: DeepLinkData.UriData) {
        val params = uriData.params
        // A missing or non-numeric `score` or `itemId` becomes -1. For example, `score=abc` gives
        // -1.
        val score = params["score"]?.toIntOrNull() ?: -1
        val itemId = params["itemId"]?.toIntOrNull() ?: -1

        // Overall feedback needs a real item id. Without one, only an error is logged and no event
        // is emitted, unlike move-in feedback and NPS, which still navigate.
        if (itemId != -1) {
            val event = HomeRouterUIEvent.NavigateToOverallFeedback(itemId, score)
            emitUIEvent(event)
        } else {
            logger.error(tag, "Tried to open a deeplink for an overall feedback item without `itemId`: ${uriData.uri}")
        }
    }

    private fun dispatchMoveInFeedbackNavigation(uriData: DeepLinkData.UriData) {
        val params = uriData.params
        val score = params["score"]?.toIntOrNull() ?: -1
        val itemId = params["itemId"]?.toIntOrNull() ?: -1

        // The missing id is only logged; navigation still happens with itemId -1.
        if (itemId == -1) {
            logger.error(
                tag,
                "Tried to open a deeplink for a move in feedback item without `itemId`: ${uriData.uri}"
            )
        }

        val event = HomeRouterUIEvent.NavigateToMoveInFeedBack(itemId, score)
        emitUIEvent(event)
    }

    private fun dispatchNPSNavigation(uriData: DeepLinkData.UriData) {
        val params = uriData.params
        val itemId = params["itemId"]?.toIntOrNull() ?: -1

        // As with move-in feedback, a missing id is logged but the NPS event is still emitted with
        // -1.
        if (itemId == -1) {
            logger.error(
                tag,
                "Tried to open a deeplink for an nps feedback item without `itemId`: ${uriData.uri}"
            )
        }

        val event = HomeRouterUIEvent.NavigateToNPS(itemId)
        emitUIEvent(event)
    }

    /**
     * Branches are checked top to bottom by equality on the extracted path, and the first match
     * wins. Both the launch-app path and the landing path lead to Landing, and any unmatched path
     * yields InvalidDestination.
     */
    private fun getDestination(deepLinkData: DeepLinkData.UriData): HomeRouterDestination {
        val path = DeepLinkDataExtractor.extractUriPath(deepLinkData.uri)

        val destination = when(path) {
            deepLinkPathProvider.launchAppPath -> Landing
            deepLinkPathProvider.moveInPath -> EditMoveInDate
            deepLinkPathProvider.overallFeedbackPath -> OverallFeedback
            deepLinkPathProvider.moveInVideosPath -> CheckInVideo
            deepLinkPathProvider.landingPath -> Landing
            deepLinkPathProvider.supportPath -> Support
            deepLinkPathProvider.inboxPath -> Inbox
            deepLinkPathProvider.npsPath -> NPS
            deepLinkPathProvider.amenitiesPath -> AmenityList
            deepLinkPathProvider.propertyDetailsPath -> PropertyDetail
            deepLinkPathProvider.moveInFeedbackPath -> MoveInFeedBack
            deepLinkPathProvider.cleaningPromoPath -> CleaningForm
            else -> InvalidDestination
        }

        // Every resolved link is logged once here: as an error when unmatched, otherwise as info.
        when(destination) {
            InvalidDestination -> logger.error(tag, "Could not handle deeplink: ${deepLinkData.uri}")
            else -> logger.info(tag, "Handled deeplink: ${deepLinkData.uri}")
        }

        return destination
    }

    private fun trackDeepLink(deepLinkData: DeepLinkData.UriData) {
        deepLinkAnalyticsTracker.trackLink(deepLinkData.uri)
    }

    /**
     * Parameters are re-extracted from the raw URI string here rather than read from
     * `deepLinkData.params`. This method only logs and never changes where the link goes.
     */
    private fun checkForBookingIdAndSource(uri: String) {
        val path = DeepLinkDataExtractor.extractUriPath(uri)
        val params = DeepLinkDataExtractor.extractUriParams(uri)

        // Log any missing essential params of the deeplink
        if (!params.containsKey(bookingId) && !deepLinkPathProvider.pathsWithoutBookingId.contains(path)) {
            logger.error(tag, "Tried to open a deeplink without `bookingId`: $uri")
        }

        if (!params.containsKey(source)) {
            logger.warning(tag, "Missing `source` from deeplink: $uri")
        }
    }

    /**
     * Query parameter names read by the checks above, plus the only `action` value that turns on
     * move-in date editing.
     */
    companion object {
        private const val anchor_date = "edit_date"
        private const val bookingId: String = "bookingId"
        private const val source: String = "source"
    }
}
