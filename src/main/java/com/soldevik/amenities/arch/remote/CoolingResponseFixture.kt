/*
 * Builds cooling responses with defaults; the default list of entries is empty, so tests needing
 * entries pass ones from createCoolingDetailResponse.
 */
package com.soldevik.amenities.arch.remote

fun createCoolingResponse(
    items: List<CoolingDetailResponse> = listOf(),
    notesToGuest: NotesToGuestResponse? = createNotesToGuestResponse()
) = CoolingResponse(items = items, notesToGuest = notesToGuest)

fun createCoolingDetailResponse(
    type: String = "type",
    notesToGuest: NotesToGuestResponse? = createNotesToGuestResponse()
) = CoolingDetailResponse(
    type = type,
    notesToGuest = notesToGuest
)
