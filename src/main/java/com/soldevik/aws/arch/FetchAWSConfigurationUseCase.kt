/*
 * Declares the contract for refreshing the stored AWS configuration; it reports failure by
 * throwing FetchAWSConfigurationException rather than returning a result.
 */
package com.soldevik.aws.arch

import com.soldevik.interactor.NoResultUseCase

interface FetchAWSConfigurationUseCase : NoResultUseCase<Unit> {

    @Throws(FetchAWSConfigurationException::class)
    override suspend operator fun invoke(params: Unit)

    data class FetchAWSConfigurationException(
            override val message: String,
            override val cause: Throwable? = null
    ) : Exception()
}
