/*
 * Plain value pairing a type string with a title string.
 */
package com.soldevik.guestapp.database.cleaning

data class CleaningTypeMetadataEntity(
    val type: String,
    val title: String
)
