/*
 * Builds Cognito credentials only from the locally saved AWS configuration and never calls the
 * network. It can therefore only return what FetchAWSConfigurationUseCaseImpl last stored.
 */
package com.soldevik.aws.arch

import com.soldevik.aws.arch.local.AWSConfigurationLocalRepo
import com.soldevik.aws.models.AwsConfigurationMapper
import com.soldevik.aws.models.CognitoCredentials
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import kotlinx.coroutines.CoroutineDispatcher

class GetCognitoCredentialsUseCaseImpl(
        private val appCoroutineDispatchers: AppCoroutineDispatchers,
        private val awsConfigurationLocalRepo: AWSConfigurationLocalRepo,
        private val awsConfigurationMapper: AwsConfigurationMapper
) : BaseResultUseCase<CognitoCredentials, Unit>(),
    GetCognitoCredentialsUseCase {

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: Unit): Result<CognitoCredentials> {
        val configuration = awsConfigurationLocalRepo.getConfiguration()
        // A null configuration means nothing has been saved yet. This is returned as a Failure
        // rather than thrown, and CognitoIdentityProvider logs it.
        return if (configuration == null) {
            Failure(GetCognitoCredentialsUseCase.MissingCognitoCredentials())
        } else {
            // Identity id and token are both derived from the same stored configuration through
            // the mapper.
            Success(awsConfigurationMapper.toCognitoCredentials(configuration))
        }
    }
}
