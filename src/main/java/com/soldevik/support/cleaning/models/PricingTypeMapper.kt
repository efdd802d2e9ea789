/*
 * Matches a string to a PricingType, ignoring case ("priced" gives PRICED); anything else, null
 * included, gives UNDEFINED.
 */
package com.soldevik.support.cleaning.models

object PricingTypeMapper {
    fun fromValue(value: String?): PricingType = PricingType
        .values()
        .firstOrNull { it.value.equals(value, ignoreCase = true) }
        ?: PricingType.UNDEFINED
}
