/*
 * Declares the local store for cleaning configuration: a per-reservation observable stream and a
 * suspending insert.
 */
package com.soldevik.support.cleaning.arch.local

import com.soldevik.guestapp.database.cleaning.CleaningConfigurationEntity
import kotlinx.coroutines.flow.Flow

interface CleaningLocalRepo {

    fun observeByReservationId(reservationId: String): Flow<CleaningConfigurationEntity?>

    suspend fun insert(cleaningConfigurationEntity: CleaningConfigurationEntity)
}
