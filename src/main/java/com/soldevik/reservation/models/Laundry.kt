/*
 * Holds the parsed laundry entries and filters out any entry whose type or location is undefined.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonClass
import com.soldevik.enums.amenity.LaundryLocation
import com.soldevik.enums.amenity.LaundryType

@JsonClass(generateAdapter = true)
data class Laundry(
    val items: List<LaundryDetail>
)

/**
 * A null receiver or a null item list yields an empty list, not null.
 */
val Laundry?.knownTypes: List<LaundryDetail>
    get() = this?.items?.filter { it.type != LaundryType.UNDEFINED && it.location != LaundryLocation.UNDEFINED }
        .orEmpty()
