/*
 * Builds a CleaningService for tests, defaulting to type CLEANING, fixed rawType and title
 * strings, and a zero-amount PRICED price.
 */
package com.soldevik.support.cleaning.models

fun createCleaningService(
    type: CleaningServiceType = CleaningServiceType.CLEANING,
    rawType: String = "rawType",
    title: String = "title",
    price: CleaningPrice = createCleaningPrice()
) = CleaningService(type = type, rawType = rawType, title = title, price = price)
