/*
 * Downloads the AWS configuration, maps it to the domain model and saves it locally.
 * GetCognitoCredentialsUseCaseImpl later reads it from there. API errors, empty bodies and unknown
 * errors are thrown as FetchAWSConfigurationException. Network errors return quietly.
 */
package com.soldevik.aws.arch

import com.soldevik.aws.arch.local.AWSConfigurationLocalRepo
import com.soldevik.aws.arch.remote.AWSConfigurationRemoteRepo
import com.soldevik.aws.models.AwsConfigurationMapper
import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class FetchAWSConfigurationUseCaseImpl(
        private val appCoroutineDispatchers: AppCoroutineDispatchers,
        private val awsConfigurationRemoteRepo: AWSConfigurationRemoteRepo,
        private val awsConfigurationLocalRepo: AWSConfigurationLocalRepo,
        private val awsConfigurationMapper: AwsConfigurationMapper
) : BaseNoResultUseCase<Unit>(),
    FetchAWSConfigurationUseCase {

    /**
     * Supplies the IO dispatcher from the injected AppCoroutineDispatchers.
     */
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: Unit) {
        // Only the ApiSuccess branch writes to local storage, so every other outcome leaves the
        // saved configuration unchanged.
        when (val response = awsConfigurationRemoteRepo.getConfiguration()) {
            is ApiResult.ApiSuccess -> {
                // A success with a null body is treated as a failure, so an empty response never
                // replaces a stored configuration.
                val remoteModel = response.data ?: throw FetchAWSConfigurationUseCase.FetchAWSConfigurationException(
                        "No aws configuration was returned"
                )
                val configuration = awsConfigurationMapper.toDomain(remoteModel)
                // Saving happens only after mapping returns, so a mapping exception leaves the
                // previous configuration in place.
                awsConfigurationLocalRepo.saveConfiguration(configuration)
            }
            is ApiResult.ApiError -> throw FetchAWSConfigurationUseCase.FetchAWSConfigurationException("${response.code} -> ${response.errors}")
            // Network errors are ignored; the previously stored configuration stays in use
            is ApiResult.NetworkError -> Unit
            is ApiResult.UnknownError -> throw FetchAWSConfigurationUseCase.FetchAWSConfigurationException(
                    "Failed while processing getConfiguration() response", response.error)
        }
    }
}
