/*
 * Scans the entries for the one whose amenityType is this type and falls back to UNDEFINED when
 * none matches.
 */
@file:JvmName("AmenityTypeResourcesKt")

package com.soldevik.amenities.ui

import com.soldevik.enums.amenity.AmenityType

val AmenityType.resources: AmenityTypeResources
    get() = AmenityTypeResources.entries.firstOrNull { it.amenityType === this }
        ?: AmenityTypeResources.UNDEFINED
