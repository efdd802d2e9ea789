/*
 * Event to open the generic detail screen for the given type string.
 */
package com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel

data class NavigateToAmenityDetail(val amenityType: String): AmenityDetailRouterUIEvent()
