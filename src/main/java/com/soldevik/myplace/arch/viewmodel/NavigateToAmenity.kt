/*
 * Event carrying the amenity type string passed with SelectAmenity.
 */
package com.soldevik.myplace.arch.viewmodel

data class NavigateToAmenity(
    val amenityType: String,
) : MyPlaceUIEvent()
