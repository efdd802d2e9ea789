/*
 * Declares the no-result use case that deletes a support session. Its parameters are the session
 * id and its current status, and its failures carry a message and an optional cause.
 */
package com.soldevik.support.session.arch

import com.soldevik.interactor.NoResultUseCase
import com.soldevik.support.session.models.SupportSessionStatus

interface DeleteSupportSessionUseCase : NoResultUseCase<DeleteSupportSessionUseCase.Params> {

    data class Params(
        val id: String,
        val supportSessionStatus: SupportSessionStatus,
    )

    data class DeleteSupportSessionException(
        override val message: String,
        override val cause: Throwable? = null,
    ) : Exception()
}
