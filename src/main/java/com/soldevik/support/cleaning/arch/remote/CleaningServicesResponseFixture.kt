/*
 * Builds a CleaningServicesResponse with a default for every argument, so a caller overrides only
 * the fields it needs.
 */
package com.soldevik.support.cleaning.arch.remote

internal fun createCleaningServicesResponse(
    type: String = "type",
    title: String = "title",
    price: CleaningPriceResponse = createCleaningPriceResponse()
) = CleaningServicesResponse(
    type = type,
    title = title,
    price = price
)
