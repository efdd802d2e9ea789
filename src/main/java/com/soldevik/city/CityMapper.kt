/*
 * Finds the City whose code matches, ignoring case; otherwise returns null.
 */
package com.soldevik.city

object CityMapper {

    fun fromCode(code: String?): City? {
        return City.values().firstOrNull { city ->
            city.code.equals(other = code, ignoreCase = true)
        }
    }

}
