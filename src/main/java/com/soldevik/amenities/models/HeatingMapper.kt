/*
 * Converts a heating response into the reservation Heating model by mapping each item and the
 * optional guest notes. Notes conversion is handed to the injected NotesToGuestMapper, so heating
 * and its details share one conversion for notes.
 */
package com.soldevik.amenities.models

import com.soldevik.amenities.arch.remote.HeatingDetailResponse
import com.soldevik.amenities.arch.remote.HeatingResponse
import com.soldevik.enums.amenity.HeatingTypeMapper
import com.soldevik.reservation.models.Heating
import com.soldevik.reservation.models.HeatingDetail

class HeatingMapper(
    private val notesToGuestMapper: NotesToGuestMapper
) {
    /**
     * map keeps the items in their original order, and a null top-level notesToGuest stays null.
     */
    fun toHeating(response: HeatingResponse): Heating {
        return Heating(
            items = response.items.map(::toHeatingDetail),
            notesToGuest = response.notesToGuest?.let(notesToGuestMapper::toNotesToGuest)
        )
    }

    private fun toHeatingDetail(response: HeatingDetailResponse): HeatingDetail {
        return HeatingDetail(
            type = HeatingTypeMapper.fromValue(response.type),
            notesToGuest = response.notesToGuest?.let(notesToGuestMapper::toNotesToGuest)
        )
    }
}
