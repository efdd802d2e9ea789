/*
 * Wraps the markdown text of a notes-to-guest response in the NotesToGuest model without changing
 * it.
 */
package com.soldevik.amenities.models

import com.soldevik.amenities.arch.remote.NotesToGuestResponse
import com.soldevik.reservation.models.NotesToGuest

class NotesToGuestMapper {

    fun toNotesToGuest(response: NotesToGuestResponse): NotesToGuest {
        return NotesToGuest(response.markdown)
    }
}
