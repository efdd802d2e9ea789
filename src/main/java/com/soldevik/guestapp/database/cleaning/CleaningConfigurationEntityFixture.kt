/*
 * Builds a CleaningConfigurationEntity with defaults (disabled, with details), so callers override
 * only what a case needs; pass configuration = null for none.
 */
package com.soldevik.guestapp.database.cleaning

fun createCleaningConfigurationEntity(
        reservationId: String = "reservationId",
        enabled: Boolean = false,
        configuration: CleaningConfigurationDetailsEntity? = createCleaningConfigurationDetailsEntity()
) = CleaningConfigurationEntity(
        reservationId = reservationId,
        enabled = enabled,
        configuration = configuration,
)
