/*
 * Function type that builds an AmenityDetailViewModel for a given amenity type string.
 */
@file:JvmName("AmenityDetailViewModelKt")

package com.soldevik.guestapp.features.amenities.detail.arch.viewmodel

typealias AmenityDetailViewModelFactory =
    @JvmSuppressWildcards (amenityType: String) -> AmenityDetailViewModel
