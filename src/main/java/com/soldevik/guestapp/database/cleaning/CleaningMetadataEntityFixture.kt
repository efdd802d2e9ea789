/*
 * Builds a CleaningMetadataEntity whose lists default to empty, so callers set only what matters.
 */
package com.soldevik.guestapp.database.cleaning

fun createCleaningMetadataEntity(
    cleaningDays: List<String> = listOf(),
    cleaningTypes: List<CleaningTypeMetadataEntity> = listOf()
) = CleaningMetadataEntity(cleaningDays, cleaningTypes)
