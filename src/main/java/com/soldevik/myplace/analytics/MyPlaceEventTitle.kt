/*
 * Event names sent to the analytics tracker for My Place taps and selections. Each constant
 * carries the exact string used as the event title. MyPlaceEvent reads that string when it builds
 * the base AnalyticsEvent. Renaming a string changes the name that analytics receives, while
 * renaming a constant does not.
 */
package com.soldevik.myplace.analytics

enum class MyPlaceEventTitle(
    val title: String
) {
    MY_PLACE_PHOTO_CAROUSEL_TAPPED("my_place_photo_carousel_tapped"),
    MY_PLACE_ESSENTIAL_GUIDE_TAPPED("my_place_essential_guide_tapped"),
    MY_PLACE_SCHEDULE_CLEANING_TAPPED("my_place_schedule_cleaning_tapped"),
    MY_PLACE_MOVE_IN_DETAILS_TAPPED("my_place_move_in_details_tapped"),
    MY_PLACE_MOVE_OUT_INSTRUCTIONS_TAPPED("my_place_move_out_instructions_tapped"),
    MY_PLACE_CHANGE_MOVE_IN_DATES_TAPPED("my_place_change_move_in_dates_tapped"),
    MY_PLACE_EXTEND_STAY_TAPPED("my_place_extend_stay_tapped"),
    MY_PLACE_OPEN_ADDRESS_DETAILS_TAPPED("my_place_open_address_details_tapped"),
    MY_PLACE_ADDRESS_DETAILS_LONG_TAPPED("my_place_address_details_long_tapped"),
    MY_PLACE_COPY_BOOKING_REFERENCE_TAPPED("my_place_copy_booking_reference_tapped"),
    MY_PLACE_AMENITIES_VIEW_ALL_TAPPED("my_place_amenities_view_all_tapped"),
    MY_PLACE_AMENITY_SELECTED("my_place_amenity_selected"),
    MY_PLACE_PROPERTY_DETAILS_TAPPED("my_place_property_details_tapped"),
    MY_PLACE_PAYMENT_TIMELINE_TAPPED("my_place_payment_timeline_tapped"),
    MY_PLACE_PARTNERSHIP_TAPPED("my_place_partnership_tapped"),
    /**
     * This one is sent as "stories_cta_tapped", without the my_place_ prefix the other entries
     * carry; trackStoryCTAClick is its only sender in the tracker.
     */
    MY_PLACE_STORY_CTA_TAPPED("stories_cta_tapped"),
    MY_PLACE_ESIM_TAPPED("my_place_esim_tapped")
}
