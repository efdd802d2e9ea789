/*
 * Maps a HeatingType to its resources entry, or to UNDEFINED when none matches.
 */
package com.soldevik.guestapp.features.amenities.heating.models

import com.soldevik.enums.amenity.HeatingType

val HeatingType.resources: HeatingTypeResources
    get() {
        return HeatingTypeResources.entries.firstOrNull { it.heatingType == this }
            ?: HeatingTypeResources.UNDEFINED
    }
