/*
 * Room access to the detail rows of one property, with a batch insert, a live query by propertyId
 * and a delete of all its rows.
 */
package com.soldevik.guestapp.database.property

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PropertyDetailDao {

    /**
     * Conflicting rows are replaced instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(propertyDetails: List<PropertyDetailEntity>)

    @Query(
        """
        SELECT * FROM PROPERTY_DETAIL
        WHERE propertyId = :propertyId
        """
    )
    fun observe(propertyId: String): Flow<List<PropertyDetailEntity>>

    @Query(
        """
        DELETE
        FROM PROPERTY_DETAIL
        WHERE propertyId = :propertyId
        """
    )
    /**
     * Not a suspend function, so the delete runs synchronously on the calling thread.
     */
    fun delete(propertyId: String)
}
