/*
 * Declares the parameterless move-in details fetch and the exception thrown when it fails.
 */
package com.soldevik.movein.arch

import com.soldevik.interactor.NoResultUseCase

interface FetchMoveInDetailsUseCase : NoResultUseCase<Unit> {
    data class FetchMoveInDetailsException(
        override val message: String,
        override val cause: Throwable? = null,
    ) : Exception()
}
