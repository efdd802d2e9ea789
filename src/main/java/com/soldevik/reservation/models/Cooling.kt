/*
 * Describes a home's cooling as a list of typed entries plus optional general guest notes. The
 * extensions read a nullable Cooling and return empty or false for null.
 */
package com.soldevik.reservation.models

import com.soldevik.enums.amenity.CoolingType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cooling(
    @Json(name = "items") val items: List<CoolingDetail>,
    @Json(name = "notesToGuest") val notesToGuest:NotesToGuest?
)

/**
 * Helper for extracting available cooling types
 * @return A list containing the available cooling types
 */
val Cooling?.knownTypes
    get() = this?.items
        ?.filterNot { it.type == CoolingType.UNDEFINED }
        ?: emptyList()

/**
 * Keeps only the known types whose notes have non-blank markdown, so an entry with missing or
 * blank notes is left out.
 */
val Cooling?.knownTypesWithNotes
    get() = knownTypes
        .filter { it.notesToGuest?.markdown.isNullOrBlank().not() }

/**
 * False when the Cooling, its notes or their markdown is null, or when the markdown is blank.
 */
val Cooling?.hasGeneralNotes
    get() = this?.notesToGuest?.markdown.isNullOrBlank()
        .not()
