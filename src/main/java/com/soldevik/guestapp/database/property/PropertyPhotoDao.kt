/*
 * Room access to the photo rows of one property, keyed by propertyId.
 */
package com.soldevik.guestapp.database.property

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PropertyPhotoDao {
    /**
     * A row whose imageId already exists is overwritten, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(propertyPhotos: List<PropertyPhotoEntity>)

    @Query(
        """
        SELECT * FROM PropertyPhoto
        WHERE propertyId = :propertyId
        """,
    )
    /**
     * Emits again on each table change, and an empty list when nothing matches.
     */
    fun observe(propertyId: String): Flow<List<PropertyPhotoEntity>>

    @Query(
        """
        DELETE
        FROM PropertyPhoto
        WHERE propertyId = :propertyId
        """,
    )
    /**
     * Not suspending, so it runs synchronously.
     */
    fun delete(propertyId: String)
}
