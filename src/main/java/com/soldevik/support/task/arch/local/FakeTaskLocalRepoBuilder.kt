/*
 * Builds a fake TaskLocalRepo for tests by letting each repository method be set up, one by one,
 * to succeed or fail. Each method's setting is held in a StatefulMock field; the setter methods
 * replace that field and return the same builder, so calls can be chained before build. The object
 * from build reads these fields on every call, through getUnbundled, and never keeps a copy of
 * them.
 */
package com.soldevik.support.task.arch.local

import com.soldevik.guestapp.database.task.TaskEntity
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakeTaskLocalRepoBuilder {
    private var insert: StatefulMock<Unit> = StatefulMock.Fallback()
    /**
     * The observe fields start as flows that throw TestException once collected, so a test that
     * never sets them up fails only when it collects them, not when it calls the method.
     */
    private var observeAllTasks: StatefulMock<out Flow<List<TaskEntity>>> =
        StatefulMock.WithValue(flow { throw TestException() })
    private var observeBySupportCaseId: StatefulMock<out Flow<List<TaskEntity>>> =
        StatefulMock.WithValue(flow { throw TestException() })
    private var observeByReservationId: StatefulMock<out Flow<List<TaskEntity>>> =
        StatefulMock.WithValue(flow { throw TestException() })
    private var observeTask: StatefulMock<out Flow<TaskEntity>> =
        StatefulMock.WithValue(flow { throw TestException() })
    private var delete: StatefulMock<Unit> = StatefulMock.Fallback()

    fun insertSuccessfully(): FakeTaskLocalRepoBuilder {
        insert = StatefulMock.WithValue(Unit)
        return this
    }

    fun observeAllTasksSuccessfully(observeAllTasks: Flow<List<TaskEntity>>): FakeTaskLocalRepoBuilder {
        this.observeAllTasks = StatefulMock.WithValue(observeAllTasks)
        return this
    }

    fun observeBySupportCaseIdSuccessfully(observeBySupportCaseId: Flow<List<TaskEntity>>): FakeTaskLocalRepoBuilder {
        this.observeBySupportCaseId = StatefulMock.WithValue(observeBySupportCaseId)
        return this
    }

    fun observeByReservationIdSuccessfully(observeByReservationId: Flow<List<TaskEntity>>): FakeTaskLocalRepoBuilder {
        this.observeByReservationId = StatefulMock.WithValue(observeByReservationId)
        return this
    }

    fun observeTaskSuccessfully(observeTask: Flow<TaskEntity>): FakeTaskLocalRepoBuilder {
        this.observeTask = StatefulMock.WithValue(observeTask)
        return this
    }

    fun deleteSuccessfully(): FakeTaskLocalRepoBuilder {
        delete = StatefulMock.WithValue(Unit)
        return this
    }

    /**
     * Insert and delete failures store the exception in a Fallback, while their success setters
     * store Unit in a WithValue; how each case is resolved is left to getUnbundled.
     */
    fun insertFailure(exception: Exception = TestException()): FakeTaskLocalRepoBuilder {
        insert = StatefulMock.Fallback(exception)
        return this
    }

    /**
     * The failure is wrapped in a cold flow, so observeAllTasks still returns normally and the
     * exception is thrown only when the flow is collected. The three other observe failure setters
     * below work the same way.
     */
    fun observeAllTasksFailure(exception: Exception = TestException()): FakeTaskLocalRepoBuilder {
        observeAllTasks = StatefulMock.WithValue(flow { throw exception })
        return this
    }

    fun observeBySupportCaseIdFailure(exception: Exception = TestException()): FakeTaskLocalRepoBuilder {
        observeBySupportCaseId = StatefulMock.WithValue(flow { throw exception })
        return this
    }

    fun observeByReservationIdFailure(exception: Exception = TestException()): FakeTaskLocalRepoBuilder {
        observeByReservationId = StatefulMock.WithValue(flow { throw exception })
        return this
    }

    fun observeTaskFailure(exception: Exception = TestException()): FakeTaskLocalRepoBuilder {
        observeTask = StatefulMock.WithValue(flow { throw exception })
        return this
    }

    fun deleteFailure(exception: Exception = TestException()): FakeTaskLocalRepoBuilder {
        delete = StatefulMock.Fallback(exception)
        return this
    }

    /**
     * The returned object reads the builder's fields on each call, so setters called after build
     * still change what it returns.
     */
    fun build(): TaskLocalRepo = object : TaskLocalRepo {
        // Every method ignores its arguments: for example, observeTask returns the same configured
        // flow for any taskId, and insert behaves the same for an empty or non-empty list.
        override suspend fun insert(taskEntities: List<TaskEntity>) {
            insert.getUnbundled()
        }

        override fun observeAllTasks(): Flow<List<TaskEntity>> {
            return observeAllTasks.getUnbundled()
        }

        override fun observeBySupportCaseId(supportCaseId: String): Flow<List<TaskEntity>> {
            return observeBySupportCaseId.getUnbundled()
        }

        override fun observeByReservationId(reservationId: String): Flow<List<TaskEntity>> {
            return observeByReservationId.getUnbundled()
        }

        override fun observeTask(taskId: String): Flow<TaskEntity> {
            return observeTask.getUnbundled()
        }

        override suspend fun delete(taskIds: List<String>) {
            delete.getUnbundled()
        }
    }
}
