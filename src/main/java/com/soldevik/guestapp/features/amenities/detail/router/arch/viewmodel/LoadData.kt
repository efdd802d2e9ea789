/*
 * Intent asking the router to resolve the given amenity type string.
 */
package com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel

data class LoadData(val amenityType: String): AmenityDetailRouterIntent()
