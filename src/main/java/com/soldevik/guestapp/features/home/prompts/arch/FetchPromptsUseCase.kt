/*
 * Declares the contract for fetching prompts and the exception raised when the fetch fails.
 */
package com.soldevik.guestapp.features.home.prompts.arch

import com.soldevik.interactor.NoResultUseCase

interface FetchPromptsUseCase : NoResultUseCase<Unit> {
    data class PromptsFetchException(
        override val message: String,
        override val cause: Throwable? = null
    ) : Exception()
}
