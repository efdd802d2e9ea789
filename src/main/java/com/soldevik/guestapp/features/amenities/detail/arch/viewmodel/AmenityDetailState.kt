/*
 * Screen state holding the amenity title and its mapped detail items.
 */
package com.soldevik.guestapp.features.amenities.detail.arch.viewmodel

import com.soldevik.guestapp.features.amenities.ui.AmenityDetailItem

data class AmenityDetailState(
    val title: String,
    val items: List<AmenityDetailItem>,
)
