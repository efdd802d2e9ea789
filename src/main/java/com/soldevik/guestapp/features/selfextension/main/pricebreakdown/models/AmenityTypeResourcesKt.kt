/*
 * Finds the entry whose amenityType equals the receiver by a linear scan, falling back to
 * UNDEFINED.
 */
@file:JvmName("AmenityTypeResourcesKt")

package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.enums.selfextension.AmenityType

val AmenityType.resources: AmenityTypeResources
    get() = AmenityTypeResources.entries.find {
        it.amenityType == this
    } ?: AmenityTypeResources.UNDEFINED
