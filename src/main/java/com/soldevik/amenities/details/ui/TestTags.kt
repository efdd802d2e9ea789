/*
 * Constant tags that name the amenity detail screen, its title, caption and body, and the Wi-Fi
 * and simple detail views for UI tests.
 */
package com.soldevik.amenities.details.ui

internal const val AMENITIES_DETAIL_TAG = "AmenitiesDetailTag"

internal const val AMENITIES_DETAIL_TITLE = "AmenitiesDetailTitle"
internal const val AMENITIES_DETAIL_CAPTION = "AmenitiesDetailCaption"
internal const val AMENITIES_DETAIL_BODY = "AmenitiesDetailBody"

internal const val WIFI_AMENITY_SCREEN_TAG = "WifiAmenityScreen"
internal const val SIMPLE_AMENITY_DETAIL = "SimpleAmenityDetail"
