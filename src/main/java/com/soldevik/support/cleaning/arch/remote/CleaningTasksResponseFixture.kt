/*
 * Builds CleaningTasksResponse and CleaningFollowUpTicketResponse values with a default for every
 * argument, so callers pass only what they vary.
 */
package com.soldevik.support.cleaning.arch.remote

import com.soldevik.support.cases.arch.remote.SupportCaseTasksResponse

/**
 * By default there are no tasks and no tickets. Moshi still writes these as an empty array and an
 * empty object.
 */
internal fun createCleaningTasksResponse(
    tasks: List<SupportCaseTasksResponse> = emptyList(),
    tickets: Map<String, List<CleaningFollowUpTicketResponse>> = emptyMap()
) = CleaningTasksResponse(
    tasks = tasks,
    tickets = tickets
)

/**
 * followUpTicketId is nullable, so passing null builds a ticket without an id.
 */
internal fun createCleaningFollowUpTicketResponse(
    followUpTicketId: String? = "followUpTicketId",
    order: Int = 0
) = CleaningFollowUpTicketResponse(
    followUpTicketId = followUpTicketId,
    order = order
)
