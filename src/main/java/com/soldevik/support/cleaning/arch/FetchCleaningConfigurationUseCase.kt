/*
 * Declares a parameterless use case for fetching cleaning configuration, plus its failure
 * exception.
 */
package com.soldevik.support.cleaning.arch

import com.soldevik.interactor.NoResultUseCase

interface FetchCleaningConfigurationUseCase : NoResultUseCase<Unit> {
    data class FetchCleaningConfigurationException(override val message: String, override val cause: Throwable? = null) : Exception()
}
