/*
 * One Room row per reservation, keyed by reservationId, holding an enabled flag and details that
 * may be null.
 */
package com.soldevik.guestapp.database.cleaning

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = CLEANING_CONFIGURATION_TABLE)
data class CleaningConfigurationEntity(
        @PrimaryKey
        val reservationId: String,
        val enabled: Boolean,
        val configuration: CleaningConfigurationDetailsEntity?
)
