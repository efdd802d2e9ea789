@file:JvmName("CityKt")

package com.soldevik.city

/*
* All the cities in which Uber is not supported.
* */
val CITIES_WITH_UBER_DISABLED = setOf(
    City.LUXEMBOURG,
    City.SINGAPORE,
    City.TEL_AVIV
)

/**
 * Keeps City's declaration order, minus the disabled cities, and is a List rather than a Set.
 */
val CITIES_WITH_UBER_ENABLED = City.entries - CITIES_WITH_UBER_DISABLED
