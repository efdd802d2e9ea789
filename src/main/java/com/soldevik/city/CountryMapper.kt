/*
 * Returns the Country whose alpha-3 code matches, ignoring case; otherwise returns null.
 */
package com.soldevik.city

object CountryMapper {
    fun fromIso3166alpha3(iso3166alpha3: String?): Country? {
        return Country.values().firstOrNull { country ->
            country.iso3166alpha3.equals(iso3166alpha3, ignoreCase = true)
        }
    }
}
