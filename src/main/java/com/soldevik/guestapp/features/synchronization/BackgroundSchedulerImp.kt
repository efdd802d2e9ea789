/*
 * Schedules one-time WorkManager jobs for a given worker class, turning the caller's parameters,
 * network requirement, delay, tags and backoff into a OneTimeWorkRequest through buildWork. When
 * setup is requested, post chains a SetUpServicesWorker request ahead of the task, so the task
 * starts only after that worker succeeds. Every request goes through the same lazily created
 * WorkManager instance.
 */
package com.soldevik.guestapp.features.synchronization

import android.app.Application

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager

import com.soldevik.guestapp.core.clock.ext.toJavaDuration
import com.soldevik.synchronization.BackOffCriteria
import com.soldevik.synchronization.BackgroundScheduler
import com.soldevik.synchronization.NetworkTypeCriteria
import com.soldevik.synchronization.toNetworkType

import org.threeten.bp.Duration

import kotlin.reflect.KClass

/**
 * The implementation of [BackgroundScheduler], posts background works via WorkManager
 *
 * @param application The application instance to initialize the [workManager] lazily.
 */
class BackgroundSchedulerImp(
    application: Application
) : BackgroundScheduler {

    /**
     * Created on the first post call rather than in the constructor, so building this object does
     * not touch WorkManager.
     */
    private val workManager: WorkManager by lazy {
        WorkManager.getInstance(application)
    }

    override fun <T : ListenableWorker> post(
        task: KClass<T>,
        params: Map<String, Any>,
        shouldSetUpServices: Boolean,
        initialDelay: Duration,
        networkTypeCriteria: NetworkTypeCriteria,
        additionalTags: List<String>,
        backOffCriteria: BackOffCriteria,
        expedited: Boolean
    ) {
        // With setup chained, the delay belongs to the setup request and the task gets zero, so
        // the wait is not counted twice: for a 10-minute delay, setup starts after 10 minutes and
        // the task runs right after setup succeeds.
        val taskInitialDelay =
            if (shouldSetUpServices) Duration.ZERO
            else initialDelay
        val worker: OneTimeWorkRequest = buildWork(
            task = task,
            params = params,
            networkTypeCriteria = networkTypeCriteria,
            initialDelay = taskInitialDelay,
            additionalTags = additionalTags,
            backOffCriteria = backOffCriteria,
            expedited = expedited
        )
        if (shouldSetUpServices) {
            val setUpWorker: OneTimeWorkRequest = buildSetUpServicesWorker(
                initialDelay = initialDelay,
                networkTypeCriteria = networkTypeCriteria,
                additionalTags = additionalTags,
                backOffCriteria = backOffCriteria
            )
            // WorkManager starts the chained task only after the setup request succeeds; if setup
            // fails, the task is not run.
            workManager.beginWith(setUpWorker)
                .then(worker)
                .enqueue()
        } else {
            workManager.beginWith(worker)
                .enqueue()
        }
    }

    private fun buildSetUpServicesWorker(
        initialDelay: Duration,
        networkTypeCriteria: NetworkTypeCriteria,
        additionalTags: List<String>,
        backOffCriteria: BackOffCriteria
    ): OneTimeWorkRequest {
        // The setup request takes no input and is never expedited, because expedited defaults to
        // false. It shares the task's network, tag and backoff settings, so cancelling by one of
        // those tags also reaches it.
        return buildWork(
            task = SetUpServicesWorker::class,
            params = emptyMap(),
            networkTypeCriteria = networkTypeCriteria,
            initialDelay = initialDelay,
            additionalTags = additionalTags,
            backOffCriteria = backOffCriteria
        )
    }

    private fun <T : ListenableWorker> buildWork(
        task: KClass<T>,
        params: Map<String, Any>,
        networkTypeCriteria: NetworkTypeCriteria,
        initialDelay: Duration,
        additionalTags: List<String>,
        backOffCriteria: BackOffCriteria,
        expedited: Boolean = false
    ): OneTimeWorkRequest = OneTimeWorkRequest.Builder(task.java)
        .setConstraints(
            buildConstraints(networkTypeCriteria)
        )
        .setInputData(getAsWorkData(params))
        .setInitialDelay(initialDelay.toJavaDuration())
        .apply {
            // Each tag is added on top of the worker class-name tag that WorkManager adds by
            // itself.
            for (tag in additionalTags) {
                addTag(tag)
            }
            setBackoffCriteria(this, backOffCriteria)
            // If the expedited quota is used up, the request runs as ordinary work instead of
            // failing; WorkManager also rejects an expedited request that has a non-zero initial
            // delay.
            if (expedited) setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        }
        .build()

    private fun buildConstraints(networkTypeCriteria: NetworkTypeCriteria): Constraints =
        Constraints.Builder()
            .setRequiredNetworkType(networkTypeCriteria.toNetworkType())
            .build()

    /**
     * Data accepts only primitives, Strings and arrays of them, so a map value of any other type
     * makes putAll throw.
     */
    private fun getAsWorkData(params: Map<String, Any>): Data =
        Data.Builder()
            .putAll(params)
            .build()

    private fun setBackoffCriteria(builder: OneTimeWorkRequest.Builder, backOffCriteria: BackOffCriteria) {
        when (backOffCriteria) {
            is BackOffCriteria.Exponential -> {
                builder.setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    backOffCriteria.backoffDelay,
                    backOffCriteria.timeUnit
                )
            }
            is BackOffCriteria.Linear -> {
                builder.setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    backOffCriteria.backoffDelay,
                    backOffCriteria.timeUnit
                )
            }
            // Leaves WorkManager's default backoff in place for retried work.
            BackOffCriteria.None -> { /* do nothing */ }
        }
    }
}
