/*
 * Room data access for a property's address components, keyed by propertyId, with batch insert, a
 * live query and bulk delete for one property.
 */
package com.soldevik.guestapp.database.property

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PropertyAddressComponentDao {
    /**
     * A row with the same propertyId and type replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(addressComponents: List<PropertyAddressComponentEntity>)

    @Query(
        """
        SELECT * FROM PropertyAddressComponent
        WHERE propertyId = :propertyId
        """,
    )
    /**
     * Re-emits whenever the table changes, in unspecified row order.
     */
    fun observe(propertyId: String): Flow<List<PropertyAddressComponentEntity>>

    @Query(
        """
        DELETE
        FROM PropertyAddressComponent
        WHERE propertyId = :propertyId
        """,
    )
    suspend fun deleteAll(propertyId: String)
}
