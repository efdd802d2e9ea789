package com.soldevik.guestapp.database.cleaning

/**
 * Configuration is nullable, so a row can hold just the enabled flag without any details.
 */
data class CleaningConfigurationEntity(
        val reservationId: String,
        val enabled: Boolean,
        val configuration: CleaningConfigurationDetailsEntity?
)
