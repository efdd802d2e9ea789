/*
 * Groups cleaning day strings with per-type cleaning metadata in one value.
 */
package com.soldevik.guestapp.database.cleaning

data class CleaningMetadataEntity(
    val cleaningDays: List<String>,
    val cleaningTypes: List<CleaningTypeMetadataEntity>
)
