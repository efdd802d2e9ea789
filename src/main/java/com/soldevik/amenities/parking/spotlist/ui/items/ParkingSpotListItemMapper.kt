/*
 * Turns a property and its two parking lists into the ordered rows of the parking spot list. map
 * picks one of three layouts: with nothing booked, a prompt and a contact row; with only
 * third-party parking, a not-available notice and suggestions; with any booked parking, its spots
 * framed by a questions title and a contact row, while third-party entries are ignored. Each
 * booked parking becomes either a map-only row or a detailed row whose label, marker, title and
 * level come from the private helpers below.
 */
package com.soldevik.amenities.parking.spotlist.ui.items

import androidx.annotation.StringRes
import com.soldevik.amenities.parking.spotlist.ui.getResources
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.amenity.parking.ParkingLevelType
import com.soldevik.enums.amenity.parking.ParkingLocationType
import com.soldevik.guestapp.features.home.myplace.details.amenities.R
import com.soldevik.mapsapi.MapCenter
import com.soldevik.mapsapi.Marker
import com.soldevik.mapsapi.MarkerType
import com.soldevik.reservation.models.BluegroundParking
import com.soldevik.reservation.models.ParkingLevel
import com.soldevik.reservation.models.ParkingLocation
import com.soldevik.reservation.models.ParkingSpot
import com.soldevik.reservation.models.Property
import com.soldevik.reservation.models.ThirdPartyParking

class ParkingSpotListItemMapper {

    /**
     * Branch order matters: the first test needs both lists empty, so the second branch only sees
     * third-party parking when nothing is booked.
     */
    fun map(
        property: Property,
        bluegroundParking: List<BluegroundParking>,
        thirdPartyParking: List<ThirdPartyParking>,
    ): List<ParkingSpotListItem> = when {
        bluegroundParking.isEmpty() && thirdPartyParking.isEmpty() -> mapEmptyItems()
        bluegroundParking.isEmpty() -> mapThirdPartyItems(thirdPartyParking)
        else -> mapBluegroundParkingItems(bluegroundParking, property)
    }

    private fun mapEmptyItems() = listOf<ParkingSpotListItem>(
        ParkingSpotListItem.TitleItem(
            title = R.string.amenities_parking_need_a_spot
        ),
        ParkingSpotListItem.ContactUsItem
    )

    private fun mapThirdPartyItems(
        thirdPartyParking: List<ThirdPartyParking>
    ): List<ParkingSpotListItem> = buildList {
        this += ParkingSpotListItem.NotAvailableItem
        this += ParkingSpotListItem.TitleItem(
            title = R.string.amenities_parking_suggested_spaces
        )
        // Adding a list with += adds all of its elements, keeping the input order after the two
        // header rows.
        this += thirdPartyParking.map { thirdPartyParkingItem ->
            thirdPartyParkingItem.mapToListItem()
        }
    }

    private fun mapBluegroundParkingItems(
        bluegroundParking: List<BluegroundParking>,
        property: Property
    ): List<ParkingSpotListItem> = buildList {
        this += ParkingSpotListItem.TitleItem(
            title = R.string.amenities_parking_your_parking_spots
        )
        this += bluegroundParking.map { parking ->
            parking.mapToListItem(property)
        }
        this += ParkingSpotListItem.TitleItem(
            title = R.string.amenities_parking_have_questions
        )
        this += ParkingSpotListItem.ContactUsItem
    }

    private fun ThirdPartyParking.mapToListItem(): ParkingSpotListItem =
        ParkingSpotListItem.ThirdPartyItem(
            name,
            name,
            location.mapToLabel(),
            mapIsClickable()
        )

    // Clickable when at least one contact channel is present
    private fun ThirdPartyParking.mapIsClickable() = !phone.isNullOrBlank() ||
        !email.isNullOrBlank() ||
        !websiteUrl.isNullOrBlank()

    /**
     * A parking with no details at all is shown as a map centered on the property's own
     * coordinates instead of a spot card.
     */
    private fun BluegroundParking.mapToListItem(property: Property): ParkingSpotListItem =
        if (isMissingInfo()) {
            ParkingSpotListItem.MissingInfoItem(
                center = MapCenter.LatLng(
                    latitude = property.coordinates.lat,
                    longitude = property.coordinates.lng
                )
            )
        } else {
            ParkingSpotListItem.BookedItem(
                bluegroundParking = this,
                location = location.mapToLabel(),
                marker = mapBluegroundParkingSpot(location, property),
                spotTitle = spot.mapSpotTitle(),
                level = level.mapLevel()
            )
        }

    private fun BluegroundParking.isMissingInfo(): Boolean {
        // Only all four fields being null counts as missing; if any one is set, a BookedItem is
        // built and the null parts fall back to an empty title, the property marker or a null
        // level.
        return location == null && spot == null && access == null && level == null
    }

    /**
     * For example, a spot with id "12" yields the with-id string formatted with "12", a blank id
     * yields the invalid-id string, and no spot yields empty text.
     */
    private fun ParkingSpot?.mapSpotTitle() = when {
        this == null -> {
            TextResource.fromText(text = "")
        }

        id.isNullOrBlank() -> {
            TextResource.fromStringId(
                R.string.amenities_parking_title_invalid_id
            )
        }

        else -> {
            TextResource.fromStringId(
                R.string.amenities_parking_title_with_id, id
            )
        }
    }

    private fun mapBluegroundParkingSpot(
        parkingLocation: ParkingLocation?,
        property: Property
    ): Marker =
        if (!parkingLocation?.address.isNullOrBlank()) {
            Marker.Address(
                markerType = MarkerType.ParkingSpot,
                address = parkingLocation!!.address!!
            )
        } else {
            property.mapToMarker()
        }

    private fun Property.mapToMarker(): Marker =
        Marker.LatLng(
            markerType = MarkerType.ParkingSpot,
            latitude = coordinates.lat,
            longitude = coordinates.lng
        )

    private fun ParkingLevel?.mapLevel(): TextResource? {
        if (this == null) return null
        // Parts are appended to a builder created with a middle-dot string: first the level type's
        // title unless it is UNDEFINED, then the floor string when the floor is not blank.
        return TextResource.builder(" \u00B7 ").apply {
            when (type) {
                ParkingLevelType.UNDEFINED -> Unit
                else -> {
                    append(type.getResources().titleResId)
                }
            }
            when {
                floor.isNullOrBlank() -> Unit
                else -> append(
                    R.string.amenities_parking_level_floor,
                    this@mapLevel.floor!!
                )
            }
        }.takeIf { it.textResources.isNotEmpty() }
    }

    @StringRes
    private fun ParkingLocation?.mapToLabel(): Int? {
        // A null location, an UNDEFINED type or a null type all give null, so the row shows no
        // location label.
        return this?.let { parkingLocation ->
            when (parkingLocation.type) {
                ParkingLocationType.UNDEFINED -> null
                else -> parkingLocation.type?.getResources()?.titleResId
            }
        }
    }
}
