/*
 * Declares the use case that returns one SupportSession by id, along with its input Params and the
 * exception type its failures carry.
 */
package com.soldevik.support.session.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.support.session.models.SupportSession

interface GetSupportSessionUseCase : ResultUseCase<SupportSession, GetSupportSessionUseCase.Params> {

    data class Params(
        val supportSessionId: String,
    )

    data class GetSupportSessionUseCaseException(
        override val message: String,
        override val cause: Throwable? = null,
    ) : Exception()
}
