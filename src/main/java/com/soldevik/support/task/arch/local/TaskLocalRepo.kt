/*
 * Contract for local task storage: batch insert and delete by id, plus Flows of all tasks, tasks
 * per support case or reservation, or one task.
 */
package com.soldevik.support.task.arch.local

import com.soldevik.guestapp.database.task.TaskEntity
import kotlinx.coroutines.flow.Flow

interface TaskLocalRepo {
    suspend fun insert(taskEntities: List<TaskEntity>)

    fun observeAllTasks(): Flow<List<TaskEntity>>

    fun observeBySupportCaseId(supportCaseId: String): Flow<List<TaskEntity>>

    fun observeByReservationId(reservationId: String): Flow<List<TaskEntity>>

    fun observeTask(taskId: String): Flow<TaskEntity?>

    suspend fun delete(taskIds: List<String>)
}
