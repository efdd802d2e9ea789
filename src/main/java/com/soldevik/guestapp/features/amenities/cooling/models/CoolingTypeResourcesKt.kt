/*
 * Resolves a CoolingType to its CoolingTypeResources entry by linear search, returning UNDEFINED
 * when no entry matches.
 */
@file:JvmName("CoolingTypeResourcesKt")

package com.soldevik.guestapp.features.amenities.cooling.models

import com.soldevik.enums.amenity.CoolingType

val CoolingType.resources: CoolingTypeResources
    get() = CoolingTypeResources.entries.firstOrNull { it.coolingType == this }
        ?: CoolingTypeResources.UNDEFINED
