/*
 * Finds the LaundryLocationResources entry whose laundryLocation equals the receiver by a linear
 * search of entries, and returns UNDEFINED when none matches.
 */
package com.soldevik.guestapp.features.amenities.laundry.models

import com.soldevik.enums.amenity.LaundryLocation

fun LaundryLocation.getResources(): LaundryLocationResources {
    return LaundryLocationResources.entries
        .firstOrNull { it.laundryLocation == this } ?: LaundryLocationResources.UNDEFINED
}
