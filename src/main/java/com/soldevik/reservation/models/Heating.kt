/*
 * Heating lists heating details and optional general guest notes; the extension properties filter
 * these and accept a null Heating.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.amenity.HeatingType

@JsonClass(generateAdapter = true)
data class Heating(
    @Json(name = "items")
    val items: List<HeatingDetail>,
    @Json(name = "notesToGuest")
    val notesToGuest: NotesToGuest?
)

/**
 * Helper for extracting available heating types
 * @return A list containing the available heating types
 */
val Heating?.knownTypes
    get() = this?.items
        ?.filterNot { it.type == HeatingType.UNDEFINED }
        ?: emptyList()

/**
 * Keeps known-type details whose notes markdown is non-blank; a null Heating gives an empty list.
 */
val Heating?.knownTypesWithNotes
    get() = knownTypes
        .filter { it.notesToGuest?.markdown.isNullOrBlank().not() }

/**
 * False for a null Heating, null notes or blank markdown.
 */
val Heating?.hasGeneralNotes
    get() = this?.notesToGuest?.markdown.isNullOrBlank()
        .not()
