/*
 * Wraps a task list flow and re-emits each upstream list keeping only tasks whose status is in
 * STATUSES_TO_SHOW_IN_TASK_LIST. A list whose tasks are all filtered out is still emitted, as an
 * empty list.
 */
package com.soldevik.support.chat.arch.viewmodel

import com.soldevik.support.task.models.STATUSES_TO_SHOW_IN_TASK_LIST
import com.soldevik.support.task.models.Task
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class VisibleTasksFlow(private val source: Flow<List<Task>>) : Flow<List<Task>> {
    override suspend fun collect(collector: FlowCollector<List<Task>>) {
        source.collect { allTasks ->
            collector.emit(allTasks.filter { it.status in STATUSES_TO_SHOW_IN_TASK_LIST })
        }
    }
}
