/*
 * Declares the parameterless use case that yields a SupportSession, and the exception its failures
 * carry: a required message and an optional cause.
 */
package com.soldevik.support.session.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.support.session.models.SupportSession

interface CreateSupportSessionUseCase : ResultUseCase<SupportSession, Unit> {

    data class CreateSupportSessionUseCaseException(
        override val message: String,
        override val cause: Throwable? = null,
    ) : Exception()
}
