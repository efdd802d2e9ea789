/*
 * Turns a deep link URL into at most one analytics event. The URL path picks a DeepLinkAction, and
 * query parameters refine it for move-in and amenity links. The action title and a source then go
 * to the analytics tracker. URLs whose path matches none of the provider's paths are dropped
 * without tracking.
 */
package com.soldevik.guestapp.features.home.navigation.analytics

import com.soldevik.deeplinks.DeepLinkDataExtractor
import com.soldevik.deeplinks.DeepLinkPathProvider
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import javax.inject.Inject

private const val UNKNOWN_SOURCE = "unknown"

class DeepLinkAnalyticsTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val deepLinkPathProvider: DeepLinkPathProvider
) {

    fun trackLink(url: String) {
        val path = DeepLinkDataExtractor.extractUriPath(url)
        val params = DeepLinkDataExtractor.extractUriParams(url)

        // Determine the DeepLinkAction based on the path and parameters
        val action = when (path) {
            // The when branches compare the path against the provider's values in order, so if two
            // provider paths were equal only the first would ever match.
            deepLinkPathProvider.moveInPath -> getMoveInAction(params)
            deepLinkPathProvider.moveInFeedbackPath -> DeepLinkAction.ShowMoveInFeedBack
            deepLinkPathProvider.overallFeedbackPath -> DeepLinkAction.ShowOverallFeedBack
            deepLinkPathProvider.moveInVideosPath -> DeepLinkAction.ShowMoveInVideos
            deepLinkPathProvider.landingPath -> DeepLinkAction.OpenApp
            deepLinkPathProvider.supportPath -> DeepLinkAction.OpenSupport
            deepLinkPathProvider.inboxPath -> DeepLinkAction.OpenInboxItem
            deepLinkPathProvider.npsPath -> DeepLinkAction.NpsFeedback
            deepLinkPathProvider.amenitiesPath -> getAmenityAction(params)
            // Unlike amenities, a missing type is not treated specially: it becomes an empty
            // string, giving "show_property_detail_".
            deepLinkPathProvider.propertyDetailsPath -> DeepLinkAction.ShowPropertyDetail(params["type"].orEmpty())
            else -> return // Return if the path does not match any known actions
        }

        // For example, a link with source=email is reported with source "email", while a link with
        // no source parameter is reported as "unknown".
        val source = params["source"] ?: UNKNOWN_SOURCE // Default value for source if missing

        // Track the link with the analytics tracker
        trackLink(action, source)
    }

    private fun getMoveInAction(params: Map<String, String>): DeepLinkAction {
        return when {
            // Only the exact value "edit_date" selects editing; any other value, or no action
            // parameter at all, shows the instructions.
            params["action"] == "edit_date" -> DeepLinkAction.EditMoveIn
            else -> DeepLinkAction.ShowMoveInInstructions
        }
    }

    private fun getAmenityAction(params: Map<String, String>): DeepLinkAction {
        val type = params["type"]
        // A missing, empty or whitespace-only type lists all amenities; type=spa instead gives
        // ShowAmenity with the title "show_amenity_spa".
        return if (type.isNullOrBlank()) {
            DeepLinkAction.ListAmenities
        } else {
            DeepLinkAction.ShowAmenity(type)
        }
    }

    /**
     * Every tracked link becomes a universal_link event, with the action title and source stored
     * as metadata under the DeepLinkProperties keys.
     */
    private fun trackLink(action: DeepLinkAction, source: String) {
        val event = DeepLinkEvent(
            deepLinkEventTitle = DeepLinkEventTitle.UNIVERSAL_LINK,
            eventMetadata = mapOf(
                DeepLinkProperties.ACTION.title to action.title,
                DeepLinkProperties.SOURCE.title to source
            )
        )
        analyticsTracker.track(event)
    }
}
