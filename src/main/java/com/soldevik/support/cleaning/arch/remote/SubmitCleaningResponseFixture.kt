package com.soldevik.support.cleaning.arch.remote

import com.soldevik.support.cases.arch.remote.SupportCaseTasksResponse
import com.soldevik.support.cases.arch.remote.createSupportCaseTasksResponse

/**
 * Returns an instance of [SubmitCleaningResponse] where all values have been filled with plausible-looking data.
 *
 * Override [task] if you need a specific task.
 */
internal fun createSubmitCleaningResponse(
    task: SupportCaseTasksResponse = createSupportCaseTasksResponse()
): SubmitCleaningResponse {
    // The task comes from the shared support-case fixture unless a caller passes one.
    return SubmitCleaningResponse(
        task
    )
}
