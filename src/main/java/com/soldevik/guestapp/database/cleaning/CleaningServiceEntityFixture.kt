/*
 * Builds a CleaningServiceEntity with placeholder strings and a default zero-amount price.
 */
package com.soldevik.guestapp.database.cleaning

fun createCleaningServiceEntity(
    type: String = "type",
    rawType: String = "rawType",
    title: String = "title",
    price: CleaningPriceEntity = createCleaningPriceEntity()
) = CleaningServiceEntity(type, rawType, title, price)
