/*
 * Defines the closed set of rows the parking spot list shows; ParkingSpotListItemMapper emits them
 * in fixed orders, and any exhaustive when over this sealed class must cover every subtype.
 */
package com.soldevik.amenities.parking.spotlist.ui.items

import androidx.annotation.StringRes
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.mapsapi.MapCenter
import com.soldevik.mapsapi.Marker
import com.soldevik.reservation.models.BluegroundParking

sealed class ParkingSpotListItem {

    data class TitleItem(
        @StringRes val title: Int
    ) : ParkingSpotListItem()

    data object NotAvailableItem : ParkingSpotListItem()

    /**
     * The mapper fills name and title from the same value, and location is null when the location
     * or its type is missing or UNDEFINED.
     */
    data class ThirdPartyItem(
        val name: String,
        val title: String,
        @StringRes val location: Int?,
        val isClickable: Boolean
    ) : ParkingSpotListItem()

    data class BookedItem(
        val bluegroundParking: BluegroundParking,
        @StringRes val location: Int?,
        val marker: Marker,
        val spotTitle: TextResource,
        val level: TextResource?
    ) : ParkingSpotListItem()

    data class MissingInfoItem(
        val center: MapCenter
    ) : ParkingSpotListItem()

    data object ContactUsItem : ParkingSpotListItem()
}
