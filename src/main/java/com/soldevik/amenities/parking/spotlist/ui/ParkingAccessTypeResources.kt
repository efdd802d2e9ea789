/*
 * Maps each parking access type to the string resource that labels it, so UI code can turn a
 * domain value into display text. getResources scans the entries in declaration order and returns
 * the first one whose parkingAccessType matches. It falls back to UNDEFINED when none does.
 * UNDEFINED carries -1 instead of a real resource id, so callers have to treat it separately.
 */
package com.soldevik.amenities.parking.spotlist.ui

import androidx.annotation.StringRes
import com.soldevik.enums.amenity.parking.ParkingAccessType
import com.soldevik.guestapp.features.home.myplace.details.amenities.R

/**
 * Each entry pairs one access type with its label. textResId is a real string resource on every
 * entry except UNDEFINED.
 */
internal enum class ParkingAccessTypeResources(
    val parkingAccessType: ParkingAccessType,
    @param:StringRes val textResId: Int,
) {
    CLICKER(
        parkingAccessType = ParkingAccessType.CLICKER,
        textResId = R.string.amenities_parking_access_clicker,
    ),
    FOB(
        parkingAccessType = ParkingAccessType.FOB,
        textResId = R.string.amenities_parking_access_fob,
    ),
    CARD(
        parkingAccessType = ParkingAccessType.CARD,
        textResId = R.string.amenities_parking_access_card,
    ),
    KEY(
        parkingAccessType = ParkingAccessType.KEY,
        textResId = R.string.amenities_parking_access_key,
    ),
    STICKER(
        parkingAccessType = ParkingAccessType.STICKER,
        textResId = R.string.amenities_parking_access_sticker,
    ),
    HANG_TAG(
        parkingAccessType = ParkingAccessType.HANG_TAG,
        textResId = R.string.amenities_parking_access_hang_tag,
    ),
    PIN_CODE(
        parkingAccessType = ParkingAccessType.PIN_CODE,
        textResId = R.string.amenities_parking_access_pin_code,
    ),
    TRANSPONDER(
        parkingAccessType = ParkingAccessType.TRANSPONDER,
        textResId = R.string.amenities_parking_access_transponder,
    ),
    AUTOMATIC_PLATE_RECOGNITION(
        parkingAccessType = ParkingAccessType.AUTOMATIC_PLATE_RECOGNITION,
        textResId = R.string.amenities_parking_access_automatic_plate_recognition,
    ),
    RFID(
        parkingAccessType = ParkingAccessType.RFID,
        textResId = R.string.amenities_parking_access_rfid,
    ),
    /**
     * -1 is not a valid resource id, and Android throws when asked to resolve it, so this entry
     * must be handled before looking up a string.
     */
    UNDEFINED(
        parkingAccessType = ParkingAccessType.UNDEFINED,
        textResId = -1,
    ),
}

/**
 * Linear scan over the eleven entries. For example, ParkingAccessType.KEY returns the KEY entry.
 * Any access type that no entry names would return UNDEFINED, the same result
 * ParkingAccessType.UNDEFINED gets through its own entry.
 */
internal fun ParkingAccessType.getResources(): ParkingAccessTypeResources {
    return ParkingAccessTypeResources.entries
        .firstOrNull { it.parkingAccessType == this }
        ?: ParkingAccessTypeResources.UNDEFINED
}
