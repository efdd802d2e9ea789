/*
 * Turns a cooling response into the domain Cooling, mapping each item's type through
 * CoolingTypeMapper and converting notes with the shared NotesToGuestMapper at both the overall
 * and per-item level.
 */
package com.soldevik.amenities.models

import com.soldevik.amenities.arch.remote.CoolingDetailResponse
import com.soldevik.amenities.arch.remote.CoolingResponse
import com.soldevik.enums.amenity.CoolingTypeMapper
import com.soldevik.reservation.models.Cooling
import com.soldevik.reservation.models.CoolingDetail

class CoolingMapper(
    private val notesToGuestMapper: NotesToGuestMapper
) {

    fun toCooling(response: CoolingResponse): Cooling {
        return Cooling(
            items = response.items.map(::toCoolingDetail),
            notesToGuest = response.notesToGuest?.let(notesToGuestMapper::toNotesToGuest),
        )
    }

    private fun toCoolingDetail(response: CoolingDetailResponse): CoolingDetail {
        return CoolingDetail(
            type = CoolingTypeMapper.fromValue(response.type),
            notesToGuest = response.notesToGuest?.let(notesToGuestMapper::toNotesToGuest),
        )
    }
}
