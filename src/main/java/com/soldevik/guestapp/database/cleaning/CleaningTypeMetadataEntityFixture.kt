/*
 * Builds a CleaningTypeMetadataEntity whose fields default to the literals type and title.
 */
package com.soldevik.guestapp.database.cleaning

fun createCleaningTypeMetadataEntity(
    type: String = "type",
    title: String = "title"
) = CleaningTypeMetadataEntity(type, title)
