/*
 * Finds the entry whose parkingSpotSize matches the receiver by a linear scan over all entries,
 * returning UNDEFINED when none does.
 */
@file:JvmName("ParkingSpotSizeResourcesKt")

package com.soldevik.amenities.parking.spotlist.ui

import com.soldevik.enums.amenity.parking.ParkingSpotSize

val ParkingSpotSize.resources: ParkingSpotSizeResources
    get() = ParkingSpotSizeResources.entries.find { it.parkingSpotSize == this }
        ?: ParkingSpotSizeResources.UNDEFINED
