/*
 * Exception with a required message and an optional cause, for failures while deleting pending
 * tasks.
 */
package com.soldevik.support.arch

data class DeletePendingTasksException(
    override val message: String,
    override val cause: Throwable? = null
) : Exception()
