/*
 * Reads the stored AWS configuration from the local repo and converts it into an S3Configuration
 * inside a Result. A missing configuration becomes a Failure carrying MissingS3Configuration
 * instead of a thrown exception. The dispatcher override points at the IO dispatcher.
 */
package com.soldevik.aws.arch

import com.soldevik.aws.arch.local.AWSConfigurationLocalRepo
import com.soldevik.aws.models.AwsConfiguration
import com.soldevik.aws.models.AwsConfigurationMapper
import com.soldevik.aws.models.S3Configuration
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Helper use case for retrieving the S3 configuration from the local repo
 */
class GetS3ConfigurationUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val awsConfigurationLocalRepo: AWSConfigurationLocalRepo,
    private val awsConfigurationMapper: AwsConfigurationMapper,
) : BaseResultUseCase<S3Configuration, Unit>(), GetS3ConfigurationUseCase
{
    // The IO dispatcher fits the local repo read in run.
    override val dispatcher: CoroutineDispatcher get() {
        return appCoroutineDispatchers.io
    }
    override suspend fun run(params: Unit): Result<S3Configuration> {
        val configuration: AwsConfiguration? = awsConfigurationLocalRepo.getConfiguration()

        // A null result means nothing is stored yet, so there is nothing to map.
        return if (configuration == null) {
            Failure(MissingS3Configuration())
        } else {
            // Only the S3 part of the full AWS configuration is handed back to callers.
            Success(awsConfigurationMapper.toS3Configuration(configuration))
        }
    }
}
