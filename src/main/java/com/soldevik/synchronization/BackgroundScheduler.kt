package com.soldevik.synchronization

import androidx.work.ListenableWorker
import org.threeten.bp.Duration
import kotlin.reflect.KClass

interface BackgroundScheduler {
    /**
     * By default the task runs at once on any connected network, with no extra tags and no
     * backoff. An expedited task that is over quota runs as ordinary work.
     */
    fun <T : ListenableWorker> post(
        task: KClass<T>,
        params: Map<String, Any> = mapOf(),
        shouldSetUpServices: Boolean = true,
        initialDelay: Duration = Duration.ZERO,
        networkTypeCriteria: NetworkTypeCriteria = NetworkTypeCriteria.CONNECTED,
        additionalTags: List<String> = emptyList(),
        backOffCriteria: BackOffCriteria = BackOffCriteria.None,
        expedited: Boolean = false
    )
}
