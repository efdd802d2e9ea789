/*
 * Implements TaskLocalRepo by handing each call unchanged to TaskDao, so filtering, conflict
 * handling on insert and when each Flow emits are all decided by the DAO.
 */
package com.soldevik.support.task.arch.local

import com.soldevik.guestapp.database.task.TaskDao
import com.soldevik.guestapp.database.task.TaskEntity
import kotlinx.coroutines.flow.Flow

internal class TaskLocalRepoImpl(
    private val taskDao: TaskDao,
) : TaskLocalRepo {
    override suspend fun insert(taskEntities: List<TaskEntity>) {
        taskDao.insert(taskEntities)
    }

    override fun observeAllTasks(): Flow<List<TaskEntity>> {
        return taskDao.observeAll()
    }

    override fun observeBySupportCaseId(supportCaseId: String): Flow<List<TaskEntity>> {
        return taskDao.observeBySupportCaseId(supportCaseId)
    }

    override fun observeByReservationId(reservationId: String): Flow<List<TaskEntity>> {
        return taskDao.observeByReservationId(reservationId)
    }

    /**
     * The nullable element lets the DAO report a missing task; CancelTaskUseCaseImpl reads only
     * the first emission.
     */
    override fun observeTask(taskId: String): Flow<TaskEntity?> {
        return taskDao.observeTask(taskId)
    }

    override suspend fun delete(taskIds: List<String>) {
        return taskDao.delete(taskIds)
    }
}
