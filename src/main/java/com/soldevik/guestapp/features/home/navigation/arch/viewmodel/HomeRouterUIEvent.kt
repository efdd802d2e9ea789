package com.soldevik.guestapp.features.home.navigation.arch.viewmodel

import com.soldevik.enums.DetailType

/**
 * Sealed, so a `when` over these events must handle every subclass, and adding one breaks each
 * such `when` until it is handled. The objects carry no data, so any two of the same kind are
 * equal. NavigateToInboxItem allows a null id, which handlers must accept.
 */
sealed class HomeRouterUIEvent {

    // Navigate to an amenity
    data class NavigateToAmenity(val amenityType: String) : HomeRouterUIEvent()

    // Navigate to amenities list
    data object NavigateToAmenityList : HomeRouterUIEvent()

    // Navigate to cleaning form
    data object NavigateToCleaningForm : HomeRouterUIEvent()

    // Navigate to move-in details
    data class NavigateToMoveInDetails(val openEditForm: Boolean) : HomeRouterUIEvent()

    // Navigate to Inbox item
    data class NavigateToInboxItem(val inboxItemId: Int?) : HomeRouterUIEvent()

    // Navigate to package information
    data object NavigateToPackageInformation : HomeRouterUIEvent()

    // Navigate to check-in video
    data object NavigateToCheckInVideo : HomeRouterUIEvent()

    // Navigate to support tab
    data object NavigateToSupportTab : HomeRouterUIEvent()

    // Navigate to property detail
    data class NavigateToPropertyDetail(val detailType: DetailType) : HomeRouterUIEvent()

    // Navigate to overall feedback
    data class NavigateToOverallFeedback(
        val itemId: Int,
        val score: Int
    ) : HomeRouterUIEvent()

    // Navigate to movein feedback
    data class NavigateToMoveInFeedBack(
        val itemId: Int,
        val score: Int
    ) : HomeRouterUIEvent()

    // Navigate to NPS
    data class NavigateToNPS(val itemId: Int) : HomeRouterUIEvent()

    // Navigate back to landing page
    data object NavigateToLanding : HomeRouterUIEvent()

    // Return to previous destination
    data object ReturnToPreviousDestination : HomeRouterUIEvent()

    // Open URL
    data class OpenUrl(val url: String) : HomeRouterUIEvent()
}
