/*
 * Tests BackgroundSchedulerImp.post against a TestWork harness that builds SetUpServicesWorker
 * with a stub set-up use case, and Task with its own constructor. The stub appends to setUps, or
 * throws when setUpFails is set; Task appends its "id" input to a list shared through its
 * companion object. Each test posts, then reads the queued work's infos and specs back from
 * TestWork, and the first one also runs the delayed work to see the chain finish. With set-up, the
 * set-up worker takes the delay and the task waits BLOCKED behind it; without set-up, the task
 * takes the settings itself.
 */
package com.soldevik.guestapp.features.synchronization

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.soldevik.guestapp.di.interactor.InteractorModule
import com.soldevik.guestapp.features.synchronization.arch.SetUpServicesUseCase
import com.soldevik.synchronization.BackOffCriteria
import com.soldevik.synchronization.NetworkTypeCriteria
import com.soldevik.synchronization.TestWork
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Duration

/** How a background task is posted: after the services' set-up, with its delay, network and back-off. */
@RunWith(RobolectricTestRunner::class)
class BackgroundSchedulingTest {

    private val app = RuntimeEnvironment.getApplication()
    private val setUps = mutableListOf<String>()
    /**
     * Read only when the set-up runs, so a test must set it before posting.
     */
    private var setUpFails = false
    private val work = TestWork(app, mapOf(
        SetUpServicesWorker::class to { context, params ->
            SetUpServicesWorker(context, params, InteractorModule.provideAppCoroutineDispatchers(), object : SetUpServicesUseCase {
                override suspend fun invoke(params: Unit) = run(params)

                override suspend fun run(params: Unit) {
                    // check throws IllegalStateException here, which fails the set-up worker and,
                    // through the chain, the task that waits on it.
                    check(!setUpFails) { "no profile" }
                    setUps += "set up"
                }
            })
        },
        Task::class to { context, params -> Task(context, params) },
    ))
    private val scheduler = BackgroundSchedulerImp(app)

    init {
        // ran lives in a companion object and outlives each test instance, so it is cleared here
        // to keep one test's runs out of the next.
        Task.ran.clear()
    }

    @Test
    fun theServicesAreSetUpFirstWithTheTasksDelayNetworkTagsAndBackOffThenTheTaskRuns() {
        scheduler.post(
            Task::class, mapOf("id" to 7), initialDelay = Duration.ofMinutes(10), additionalTags = listOf("sync"),
            backOffCriteria = BackOffCriteria.Exponential(20, TimeUnit.SECONDS),
        )

        val setUp = work.infos(SetUpServicesWorker::class).single()
        val task = work.infos(Task::class).single()
        // The 10-minute delay, 600000 ms, sits on the set-up worker alone; the task behind it has
        // 0.
        assertEquals(WorkInfo.State.ENQUEUED to TimeUnit.MINUTES.toMillis(10), setUp.state to setUp.initialDelayMillis)
        assertEquals(WorkInfo.State.BLOCKED to 0L, task.state to task.initialDelayMillis)
        listOf(setUp, task).forEach { info ->
            assertTrue(info.tags.contains("sync"))
            assertEquals(NetworkType.CONNECTED, info.constraints.requiredNetworkType)
            // Exponential(20, SECONDS) becomes exponential back-off of 20000 ms on both workers.
            assertEquals(BackoffPolicy.EXPONENTIAL to 20_000L, work.spec(info).run { backoffPolicy to backoffDelayDuration })
        }

        work.runDelayed()

        assertEquals(WorkInfo.State.SUCCEEDED, work.finished(Task::class).single().state)
        assertEquals(listOf("set up"), setUps)
        assertEquals(listOf(7), Task.ran)
    }

    @Test
    fun whenTheServicesCannotBeSetUpTheTaskDoesNotRun() {
        setUpFails = true

        scheduler.post(Task::class)

        // The task is FAILED without ever having run, because the set-up ahead of it threw.
        assertEquals(WorkInfo.State.FAILED, work.finished(Task::class).single().state)
        assertEquals(emptyList<Int>(), Task.ran)
    }

    @Test
    fun withoutSetUpTheTaskTakesItsOwnDelayAnyNetworkAndLinearBackOff() {
        scheduler.post(
            Task::class, shouldSetUpServices = false, initialDelay = Duration.ofHours(1),
            networkTypeCriteria = NetworkTypeCriteria.NOT_REQUIRED, backOffCriteria = BackOffCriteria.Linear(1, TimeUnit.MINUTES),
        )

        // shouldSetUpServices = false posts no set-up worker, so the task carries the hour
        // (3600000 ms) itself.
        assertTrue(work.infos(SetUpServicesWorker::class).isEmpty())
        val task = work.infos(Task::class).single()
        assertEquals(TimeUnit.HOURS.toMillis(1), task.initialDelayMillis)
        assertEquals(NetworkType.NOT_REQUIRED, task.constraints.requiredNetworkType)
        // Linear(1, MINUTES) becomes linear back-off of 60000 ms.
        assertEquals(BackoffPolicy.LINEAR to 60_000L, work.spec(task).run { backoffPolicy to backoffDelayDuration })
    }

    class Task(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result {
            // Records 0 when no "id" was posted.
            ran += inputData.getInt("id", 0)
            return Result.success()
        }

        companion object {
            val ran = mutableListOf<Int>()
        }
    }
}
