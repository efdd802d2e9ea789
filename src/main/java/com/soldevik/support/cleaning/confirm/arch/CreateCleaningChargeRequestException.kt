/*
 * Signals a failed cleaning charge creation and carries the mapped SessionCreationError along with
 * the message and an optional cause.
 */
package com.soldevik.support.cleaning.confirm.arch

import com.soldevik.payments.models.SessionCreationError

data class CreateCleaningChargeRequestException(
    override val message: String,
    override val cause: Throwable? = null,
    val sessionCreationError: SessionCreationError
) : Exception(message, cause)
