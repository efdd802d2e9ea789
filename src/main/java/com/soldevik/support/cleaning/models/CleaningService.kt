/*
 * Holds a cleaning service with its price and orders lists of services for display.
 */
package com.soldevik.support.cleaning.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CleaningService(
    val type: CleaningServiceType,
    val rawType: String,
    val title: String,
    val price: CleaningPrice
)

/**
 * Returns CLEANING entries first, and only when includeCleaning is true, then the INCLUDED-priced
 * others, then the rest, with each group ascending by amount.
 */
fun List<CleaningService>.sorted(includeCleaning: Boolean): List<CleaningService> {
    val cleaning: List<CleaningService> = if (includeCleaning) {
        filter { it.type == CleaningServiceType.CLEANING }
            .sortedBy { it.price.amount }
    } else listOf()
    val others = filter { it.type != CleaningServiceType.CLEANING }
        .sortedBy { it.price.amount }
    /**
     * partition keeps the order of its input, so both groups stay sorted. For example, LAUNDRY
     * priced at 10 and IRONING included at 5 come out as IRONING, then LAUNDRY.
     */
    val (included, priced) = others.partition { it.price.type == PricingType.INCLUDED }

    return cleaning + included + priced
}
