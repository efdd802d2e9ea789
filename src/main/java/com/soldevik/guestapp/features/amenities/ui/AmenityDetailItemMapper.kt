/*
 * Turns the data an implementation was built with into a list of detail rows.
 */
package com.soldevik.guestapp.features.amenities.ui

interface AmenityDetailItemMapper {
    fun mapToItems(): List<AmenityDetailItem>
}
