/*
 * Defines the closed set of rows a parking details screen can show; each subtype passes its own
 * fixed heading string resource to the base class, so callers supply only the row's content.
 */
package com.soldevik.amenities.parking.details.ui.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.features.home.myplace.details.amenities.R
import com.soldevik.mapsapi.Marker
import com.soldevik.videos.ui.items.VideoItem

sealed class ParkingDetailsItem(@StringRes val title: Int) {

    data class EntryMethodParkingDetailsItem(
        @StringRes val instructions: Int,
        val codeCard: CodeCard?
    ) : ParkingDetailsItem(R.string.amenities_parking_details_entry_method_title)

    /**
     * Size, level and spot are all nullable, so this row can be built when any of these values is
     * absent.
     */
    data class SpotInfoParkingDetailsItem(
        val size: TextResource?,
        val level: TextResource?,
        val spot: CodeCard?
    ) : ParkingDetailsItem(R.string.amenities_parking_details_spot_info_title)

    data class SpotGuideParkingDetailsItem(val guide: String) :
        ParkingDetailsItem(R.string.amenities_parking_details_spot_guide_title)

    data class VideoParkingDetailsItem(val videos: List<VideoItem>) :
        ParkingDetailsItem(R.string.amenities_parking_details_video_guide_title)

    data class AddressParkingDetailsItem(
        @DrawableRes val location: Int?,
        val address: String?
    ) : ParkingDetailsItem(R.string.amenities_parking_details_address_item_title)

    /**
     * Uses the same title resource as the address item, so both rows show the same heading.
     */
    data class MapParkingDetailsItem(
        val markers: List<Marker>,
        val address: String?
    ) : ParkingDetailsItem(R.string.amenities_parking_details_address_item_title)
}
