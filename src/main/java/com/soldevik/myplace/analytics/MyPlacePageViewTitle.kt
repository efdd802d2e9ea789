/*
 * Screen titles sent as page views; the string, not the constant name, is what analytics receives.
 */
package com.soldevik.myplace.analytics

enum class MyPlacePageViewTitle(
    val title: String
) {
    /**
     * MY_PLACE and AMENITIES_LIST have no branch in the tracker's whens, so they are sent only
     * when passed to pageView directly.
     */
    MY_PLACE("My Place"),
    WIFI_STORY("WiFi Story"),
    PARKING_STORY("Parking Story"),
    PACKAGE_STORY("Package Story"),
    GARBAGE_STORY("Garbage Story"),
    AMENITIES_STORY("Amenities Story"),
    CONTACT_STORY("Contact Story"),
    AMENITY_DETAILS("Amenity Details"),
    COOLING_AMENITY("Cooling Amenity"),
    HEATING_AMENITY("Heating Amenity"),
    LAUNDRY_AMENITY("Laundry Amenity"),
    AMENITIES_LIST("Amenities List")
}
