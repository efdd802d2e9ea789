/*
 * Returns the LaundryTypeResources entry whose laundryType equals the receiver, or UNDEFINED when
 * no entry matches.
 */
package com.soldevik.guestapp.features.amenities.laundry.models

import com.soldevik.enums.amenity.LaundryType

fun LaundryType.getResources(): LaundryTypeResources {
    return LaundryTypeResources.entries
        .firstOrNull { it.laundryType == this } ?: LaundryTypeResources.UNDEFINED
}
