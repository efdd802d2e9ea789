/*
 * Turns a reservation and its parking record into the ordered list of UI items for a parking
 * details screen, and separately turns a list of videos into an optional video item. map always
 * emits the map item first, then appends address, spot info, entry method and spot guide items in
 * that order, each only when its helper finds something to show. Each helper reads one part of the
 * parking record: location, spot, level or access. Spot dimensions come out in metric or imperial
 * units through the injected locale provider and formatter. Access codes are shown verbatim or
 * masked depending on the reservation's showSensitiveData flag.
 */
package com.soldevik.amenities.parking.details.ui.items

import androidx.annotation.StringRes
import com.soldevik.amenities.parking.spotlist.ui.getResources
import com.soldevik.amenities.parking.spotlist.ui.resources
import com.soldevik.collections.addIfNotNull
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.amenity.parking.ParkingAccessType
import com.soldevik.enums.amenity.parking.ParkingLevelType
import com.soldevik.enums.amenity.parking.ParkingLocationType
import com.soldevik.enums.amenity.parking.ParkingSpotSize
import com.soldevik.guestapp.features.home.myplace.details.amenities.R
import com.soldevik.locale.LocaleAppropriateValueProvider
import com.soldevik.locale.measure.MeasureFormatWidth
import com.soldevik.locale.measure.MeasureFormatter
import com.soldevik.locale.measure.MeasureUnit
import com.soldevik.mapsapi.Marker
import com.soldevik.mapsapi.MarkerType
import com.soldevik.reservation.models.BluegroundParking
import com.soldevik.reservation.models.ParkingLevel
import com.soldevik.reservation.models.ParkingLocation
import com.soldevik.reservation.models.ParkingSpot
import com.soldevik.reservation.models.Property
import com.soldevik.reservation.models.Reservation
import com.soldevik.videos.models.Video
import com.soldevik.videos.models.VideoItemMapper

/**
 * The video mapper is used only by toVideosItem; the locale provider and the measure formatter are
 * used only to build the spot size text.
 */
internal class ParkingDetailsItemMapperImp(
    private val videoItemMapper: VideoItemMapper,
    private val localeAppropriateValueProvider: LocaleAppropriateValueProvider,
    private val measureFormatter: MeasureFormatter
) : ParkingDetailsItemMapper {

    override fun map(
        reservation: Reservation,
        parking: BluegroundParking
    ): List<ParkingDetailsItem> = buildList {
        // Added unconditionally because the map item always has at least the property marker, even
        // when the parking has no location.
        add(mapMapItem(reservation.property, parking))
        addIfNotNull(mapAddressItem(parking))
        addIfNotNull(mapSpotInfoItem(parking))
        addIfNotNull(mapEntryMethodItem(reservation.showSensitiveData, parking))
        addIfNotNull(mapSpotGuideItem(parking))
    }

    private fun mapMapItem(
        property: Property,
        parking: BluegroundParking
    ) =
        ParkingDetailsItem.MapParkingDetailsItem(
            markers = mapBluegroundParkingSpot(parking.location, property),
            address = parking.location?.mapToAddress()
        )

    private fun mapAddressItem(
        parking: BluegroundParking
    ): ParkingDetailsItem.AddressParkingDetailsItem? {
        // mapToLabel extends a nullable ParkingLocation, so it is called without a safe call and
        // handles the null location itself.
        val label = parking.location.mapToLabel()
        val address = parking.location?.mapToAddress()
        // Either part alone is enough. For example, a known location type with a blank address
        // yields a label with a null address.
        return if (label != null || address != null) {
            ParkingDetailsItem.AddressParkingDetailsItem(
                location = label,
                address = address
            )
        } else {
            null
        }
    }

    @StringRes
    private fun ParkingLocation?.mapToLabel(): Int? =
        if (this?.type == null || this.type == ParkingLocationType.UNDEFINED) {
            null
        } else {
            this.type?.getResources()?.titleResId
        }

    /**
     * Blank addresses become null, so callers' null checks also cover blank text.
     */
    private fun ParkingLocation.mapToAddress(): String? =
        if (this.address.isNullOrBlank()) null else this.address

    private fun mapBluegroundParkingSpot(
        location: ParkingLocation?,
        property: Property
    ): List<Marker> = buildList {
        // The property marker always comes first. A second parking spot marker follows only when
        // the location has a non-blank address, so the list holds one or two markers.
        add(
            Marker.LatLng(
                markerType = MarkerType.ParkingAmenity,
                latitude = property.coordinates.lat,
                longitude = property.coordinates.lng
            )
        )
        // Reads the raw address rather than mapToAddress, but applies the same blank check, so it
        // agrees with the address shown in the items.
        location?.address?.also {
            if (it.isNotBlank()) {
                add(
                    Marker.Address(
                        markerType = MarkerType.ParkingSpot,
                        address = it
                    )
                )
            }
        }
    }

    private fun mapSpotInfoItem(
        parking: BluegroundParking
    ) = run {
        val spotSize = mapSize(parking.spot)
        val level = mapLevel(parking.level)
        val spotCode = parking.spot?.id?.let { spotCode ->
            CodeCard(
                R.string.amenities_parking_details_spot_code_label,
                TextResource.fromText(spotCode),
                CodeCard.BodyType.Large
            )
        }
        // The item is dropped only when size, level and spot code are all absent.
        if (spotSize != null || level != null || spotCode != null) {
            ParkingDetailsItem.SpotInfoParkingDetailsItem(
                size = spotSize,
                level = level,
                spot = spotCode
            )
        } else {
            null
        }
    }

    private fun mapSize(spot: ParkingSpot?): TextResource? {
        // A missing spot or a missing size both yield no size text.
        val size = spot?.size ?: return null
        return when (size) {
            ParkingSpotSize.UNDEFINED -> null
            // Tandem spots show a fixed string with no dimensions or formatting arguments.
            ParkingSpotSize.TANDEM -> {
                TextResource.fromStringId(id = size.resources.textResId)
            }
            else -> {
                val sizeInfo = size.resources
                // The provider returns one of the two triples, unpacked into width, height and
                // unit. With the metric triple, both dimensions are formatted in meters and passed
                // as the two format arguments of textResId.
                val (width, height, unit) = localeAppropriateValueProvider.takeMeasurement(
                    metricValue = Triple(sizeInfo.widthMetric, sizeInfo.heightMetric, MeasureUnit.METER),
                    imperialValue = Triple(sizeInfo.widthImperial, sizeInfo.heightImperial, MeasureUnit.FOOT)
                )
                return TextResource.fromStringId(
                    sizeInfo.textResId,
                    width.toDouble().doWithMeasurement(unit),
                    height.toDouble().doWithMeasurement(unit)
                )
            }
        }
    }

    /**
     * Uses the SHORT format width.
     */
    private fun Double.doWithMeasurement(measureUnit: MeasureUnit): String =
        measureFormatter.format(this, MeasureFormatWidth.SHORT, measureUnit)

    private fun mapLevel(level: ParkingLevel?): TextResource? {
        level ?: return null

        // Parts are joined with a space, a middle dot and a space. When the type is UNDEFINED and
        // the floor is null or blank, nothing is appended and the takeIf returns null.
        return TextResource.builder(separator = " \u00b7 ").apply {
            if (level.type != ParkingLevelType.UNDEFINED) {
                append(level.type.getResources().titleResId)
            }
            level.floor?.also {
                if (it.isNotBlank()) {
                    append(
                        R.string.amenities_parking_level_floor,
                        it
                    )
                }
            }
        }.takeIf { it.textResources.isNotEmpty() }
    }

    private fun mapEntryMethodItem(
        showSensitiveData: Boolean,
        parking: BluegroundParking
    ): ParkingDetailsItem.EntryMethodParkingDetailsItem? {
        val access = parking.access
        // Without access, or with an UNDEFINED access type, no entry item is produced at all.
        if (access == null || access.type == ParkingAccessType.UNDEFINED) {
            return null
        }
        // A non-blank PIN takes priority. The device serial number is used only when the PIN is
        // null or blank, and is itself ignored when blank.
        val codeLabel = access.pin?.takeIf { it.isNotBlank() }?.let {
            val (code, type) = codeOrSensitiveLabel(showSensitiveData, it)
            CodeCard(
                R.string.amenities_parking_details_pin_code_label,
                code,
                type
            )
        } ?: access.deviceSerialNumber?.let {
            if (it.isNotBlank()) {
                val (code, type) = codeOrSensitiveLabel(showSensitiveData, it)
                CodeCard(
                    R.string.amenities_parking_details_serial_number_label,
                    code,
                    type
                )
            } else {
                null
            }
        }
        // The entry item is still returned when neither a PIN nor a serial number exists; it then
        // has a null codeCard.
        return ParkingDetailsItem.EntryMethodParkingDetailsItem(
            instructions = access.type.getResources().textResId,
            codeCard = codeLabel
        )
    }

    private fun mapSpotGuideItem(
        parking: BluegroundParking
    ): ParkingDetailsItem.SpotGuideParkingDetailsItem? {
        // Only null is checked here, so any non-null guide value produces a guide item.
        val documentUrl = parking.spot?.guide
        return if (documentUrl != null) {
            ParkingDetailsItem.SpotGuideParkingDetailsItem(
                guide = documentUrl
            )
        } else {
            null
        }
    }

    /**
     * An empty list yields no item. Otherwise only the video with the lowest order is kept, mapped
     * into a one-element list.
     */
    override fun toVideosItem(videos: List<Video>): ParkingDetailsItem.VideoParkingDetailsItem? =
        if (videos.isEmpty()) {
            null
        } else {
            ParkingDetailsItem.VideoParkingDetailsItem(
                videos = videos
                    .sortedBy { it.order }
                    .take(1)
                    .map { videoItemMapper.toVideoItem(it) }
            )
        }

    /**
     * When sensitive data is hidden, the real code is replaced by a generic label in the Regular
     * body size. Visible codes use the Large size, matching the spot code card.
     */
    private fun codeOrSensitiveLabel(
        showSensitiveData: Boolean,
        code: String
    ): Pair<TextResource, CodeCard.BodyType> {
        return if (showSensitiveData) {
            Pair(
                TextResource.fromText(code),
                CodeCard.BodyType.Large
            )
        } else {
            Pair(
                TextResource.fromStringId(R.string.amenities_parking_details_sensitive_data_label),
                CodeCard.BodyType.Regular
            )
        }
    }
}
