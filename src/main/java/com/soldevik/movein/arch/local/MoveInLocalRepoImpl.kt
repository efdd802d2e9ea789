/*
 * Implements MoveInLocalRepo over GuestAppDatabase by delegating to its move-in and photos DAOs,
 * which are fetched once at construction and reused for every call.
 */
package com.soldevik.movein.arch.local

import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.database.movein.MoveInWithPhotosEntity
import kotlinx.coroutines.flow.Flow

internal class MoveInLocalRepoImpl(
    private val database: GuestAppDatabase
) : MoveInLocalRepo {

    private val moveInDao = database.moveInDao()
    private val photosDao = database.photosDao()

    override suspend fun saveMoveIn(entity: MoveInWithPhotosEntity) {
        // Both inserts run inside one transaction so the move-in and its photos are written
        // together; the move-in row is inserted before its photos.
        database.withTransaction {
            moveInDao.insert(entity.moveIn)
            photosDao.insert(entity.photos)
        }
    }

    override fun observeByReservationId(reservationId: String): Flow<MoveInWithPhotosEntity?> =
        moveInDao.observeByReservationId(reservationId)

    /**
     * Only the photos DAO is called, so the move-in row for the reservation remains.
     */
    override suspend fun deletePhotos(reservationId: String) {
        photosDao.deleteByReservationId(reservationId)
    }

    override suspend fun deleteByReservationIdExcludingFiles(
        reservationId: String,
        filenamesToExclude: List<String>
    ) {
        // Passes the reservation id and exclusion list straight to the photos DAO unchanged; an
        // empty list is passed through as is.
        photosDao.deleteByReservationIdExcludingFiles(reservationId, filenamesToExclude)
    }
}
