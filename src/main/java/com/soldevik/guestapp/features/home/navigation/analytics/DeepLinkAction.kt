/*
 * Names each kind of deep link the tracker recognises. Its title string becomes the value of the
 * action property in the analytics event, so these titles are what appear in reports.
 */
package com.soldevik.guestapp.features.home.navigation.analytics

sealed class DeepLinkAction(val title: String) {
    data object ShowMoveInInstructions : DeepLinkAction("show_move_in_instructions")
    data object ShowMoveInFeedBack : DeepLinkAction("show_move_in_feedback")
    data object ShowOverallFeedBack : DeepLinkAction("show_overall_feedback")
    data object ShowMoveInVideos : DeepLinkAction("show_move_in_videos")
    data object EditMoveIn : DeepLinkAction("edit_move_in")
    data object OpenApp : DeepLinkAction("open_app")
    data object OpenSupport : DeepLinkAction("open_support")
    data object OpenInboxItem : DeepLinkAction("open_inbox_item")
    data object NpsFeedback : DeepLinkAction("show_nps_feedback")
    data object ListAmenities : DeepLinkAction("list_amenities")

    /**
     * The title embeds the type, so ShowAmenity("spa") gets "show_amenity_spa"; an empty type
     * gives "show_amenity_".
     */
    data class ShowAmenity(val type: String) : DeepLinkAction("show_amenity_$type")
    data class ShowPropertyDetail(val type: String) : DeepLinkAction("show_property_detail_$type")
}
