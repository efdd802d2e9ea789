/*
 * Declares Room access to tasks: a batch upsert, a delete by ids, and Flow queries that emit the
 * current rows again whenever the table changes.
 */
package com.soldevik.guestapp.database.task

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TaskDao {

    /**
     * REPLACE overwrites a row with the same id, so re-inserting fetched tasks updates them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(taskEntities: List<TaskEntity>)

    @Query("SELECT * FROM tasks")
    fun observeAll(): Flow<List<TaskEntity>>

    @Query("SELECT * FROM tasks WHERE reservationId=:reservationId")
    fun observeByReservationId(reservationId: String): Flow<List<TaskEntity>>

    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * FROM tasks WHERE id=:taskId")
    fun observeTask(taskId: String): Flow<TaskEntity?>

    @Query("SELECT * FROM tasks WHERE supportCaseId=:supportCaseId")
    fun observeBySupportCaseId(supportCaseId: String): Flow<List<TaskEntity>>

    /**
     * Not suspend, so callers must run it off the main thread.
     */
    @Query("DELETE FROM tasks WHERE id in (:taskIds)")
    fun delete(taskIds: List<String>)

}
