/*
 * Declares the cancel-task use case, its support case and task id input, and the exception raised
 * when cancellation fails.
 */
package com.soldevik.support.task.cancel.arch

import com.soldevik.interactor.NoResultUseCase

interface CancelTaskUseCase : NoResultUseCase<CancelTaskUseCase.Params> {
    data class Params(
        val supportCaseId: String,
        val taskId: String,
    )

    data class CancelTaskException(
        override val message: String,
        override val cause: Throwable? = null,
    ) : Exception()
}
