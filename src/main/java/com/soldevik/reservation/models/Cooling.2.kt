package com.soldevik.reservation.models

import com.soldevik.enums.amenity.CoolingType

/**
 * Helper for extracting available cooling types
 * @return A list containing the available cooling types
 */
val Cooling?.knownTypes
    get() = this?.items
        ?.filterNot { it.type == CoolingType.UNDEFINED }
        ?: emptyList()

/**
 * Keeps known types whose notes hold non-blank markdown. A null receiver gives an empty list.
 */
val Cooling?.knownTypesWithNotes
    get() = knownTypes
        .filter { it.notesToGuest?.markdown.isNullOrBlank().not() }

val Cooling?.hasGeneralNotes
    get() = this?.notesToGuest?.markdown.isNullOrBlank()
        .not()
