/*
 * Builders with defaults for the heating responses, so a caller passes only the fields it cares
 * about; items default to an empty list.
 */
package com.soldevik.amenities.arch.remote

fun createHeatingResponse(
    items: List<HeatingDetailResponse> = listOf(),
    notesToGuest: NotesToGuestResponse? = createNotesToGuestResponse()
) = HeatingResponse(
    items = items,
    notesToGuest = notesToGuest
)

fun createHeatingDetailResponse(
    type: String = "type",
    notesToGuest: NotesToGuestResponse? = createNotesToGuestResponse()
) = HeatingDetailResponse(
    type = type,
    notesToGuest = notesToGuest
)
