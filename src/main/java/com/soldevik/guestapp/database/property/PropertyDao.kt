/*
 * Room access to one Property row by id, with an upsert, a live query and a delete.
 */
package com.soldevik.guestapp.database.property

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PropertyDao {

    /**
     * An existing row with the same primary key is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(property: PropertyEntity)

    @Query(
        """
        SELECT *
        FROM Property
        WHERE id = :propertyId
        """,
    )
    /**
     * Emits null while no row has this id, and emits again on every table change.
     */
    fun observe(propertyId: String): Flow<PropertyEntity?>

    @Query(
        """
        DELETE
        FROM Property
        WHERE id = :propertyId
        """,
    )
    suspend fun delete(propertyId: String)
}
