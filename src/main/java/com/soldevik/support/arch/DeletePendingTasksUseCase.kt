/*
 * Declares a use case that takes Unit and returns no result, for deleting pending tasks.
 */
package com.soldevik.support.arch

import com.soldevik.interactor.NoResultUseCase

interface DeletePendingTasksUseCase : NoResultUseCase<Unit>
