/*
 * Lists the destinations a home router can send the user to.
 */
package com.soldevik.guestapp.features.home.navigation

enum class HomeRouterDestination {
    InvalidDestination, EditMoveInDate, MoveInFeedBack,
    CheckInVideo, OverallFeedback,
    AmenityList, PropertyDetail, Support, Inbox, NPS,
    Landing, CleaningForm
}
