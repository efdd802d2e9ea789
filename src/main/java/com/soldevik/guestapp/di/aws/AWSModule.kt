/*
 * Assembles the AWS configuration layer and the use cases on top of it. A remote repository calls
 * the configuration service through the authenticated Retrofit, a local repository stores
 * configuration in EncryptedCache, and one mapper is shared by three use cases. The fetch use case
 * is the only one given both repositories; the S3 and Cognito use cases receive just the local
 * one, so they see only what has been stored locally. The upload use case sits on
 * S3TransferManager from AWSGatewayModule, and every use case runs on AppCoroutineDispatchers.
 */
package com.soldevik.guestapp.di.aws

import com.soldevik.aws.arch.FetchAWSConfigurationUseCase
import com.soldevik.aws.arch.FetchAWSConfigurationUseCaseImpl
import com.soldevik.aws.arch.GetCognitoCredentialsUseCase
import com.soldevik.aws.arch.GetCognitoCredentialsUseCaseImpl
import com.soldevik.aws.arch.GetS3ConfigurationUseCase
import com.soldevik.aws.arch.GetS3ConfigurationUseCaseImpl
import com.soldevik.aws.arch.S3UploadFileUseCase
import com.soldevik.aws.arch.S3UploadFileUseCaseImpl
import com.soldevik.aws.arch.local.AWSConfigurationLocalRepo
import com.soldevik.aws.arch.local.AWSConfigurationLocalRepoImpl
import com.soldevik.aws.arch.remote.AWSConfigurationRemoteRepo
import com.soldevik.aws.arch.remote.AWSConfigurationRemoteRepoImpl
import com.soldevik.aws.arch.remote.AWSConfigurationService
import com.soldevik.aws.models.AwsConfigurationMapper
import com.soldevik.aws.transfermanager.S3TransferManager
import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.interactor.AppCoroutineDispatchers
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object AWSModule {

    @Provides
    @Singleton
    fun providesAWSConfigurationRemoteRepo(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): AWSConfigurationRemoteRepo {
        // The AuthenticatedRetrofit qualifier picks the client used for authenticated API calls,
        // unlike the refresh repository's.
        val apiService = retrofit.create(AWSConfigurationService::class.java)
        return AWSConfigurationRemoteRepoImpl(apiService)
    }

    @Provides
    @Singleton
    fun providesAWSConfigurationLocalRepo(
        cache: EncryptedCache
    ): AWSConfigurationLocalRepo {
        // Configuration is kept in EncryptedCache, the same cache the authentication components
        // read.
        return AWSConfigurationLocalRepoImpl(cache)
    }

    @Provides
    @Singleton
    fun provideAwsConfigurationMapper(): AwsConfigurationMapper {
        // One mapper instance is shared by the S3, Cognito and fetch use cases.
        return AwsConfigurationMapper()
    }

    @Provides
    @Singleton
    fun provideGetS3ConfigurationUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        awsConfigurationLocalRepo: AWSConfigurationLocalRepo,
        awsConfigurationMapper: AwsConfigurationMapper
    ): GetS3ConfigurationUseCase {
        // Given only the local repository, this use case reads stored configuration and has no
        // remote source.
        return GetS3ConfigurationUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            awsConfigurationLocalRepo = awsConfigurationLocalRepo,
            awsConfigurationMapper = awsConfigurationMapper
        )
    }

    @Provides
    @Singleton
    fun provideGetCognitoCredentialsUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        awsConfigurationLocalRepo: AWSConfigurationLocalRepo,
        awsConfigurationMapper: AwsConfigurationMapper
    ): GetCognitoCredentialsUseCase {
        // Same inputs as the S3 use case: local repository and mapper, no remote repository.
        return GetCognitoCredentialsUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            awsConfigurationLocalRepo = awsConfigurationLocalRepo,
            awsConfigurationMapper = awsConfigurationMapper
        )
    }

    @Provides
    @Singleton
    fun provideFetchAWSConfigurationUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        awsConfigurationRemoteRepo: AWSConfigurationRemoteRepo,
        awsConfigurationLocalRepo: AWSConfigurationLocalRepo,
        awsConfigurationMapper: AwsConfigurationMapper
    ): FetchAWSConfigurationUseCase {
        // The only use case holding both repositories, so it alone can bring configuration from
        // the remote service into local storage.
        return FetchAWSConfigurationUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            awsConfigurationRemoteRepo = awsConfigurationRemoteRepo,
            awsConfigurationLocalRepo = awsConfigurationLocalRepo,
            awsConfigurationMapper = awsConfigurationMapper
        )
    }

    @Provides
    @Singleton
    fun provideS3UploadFileUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        s3TransferManager: S3TransferManager
    ): S3UploadFileUseCase {
        // S3TransferManager itself depends on GetS3ConfigurationUseCase, so uploads also rely on
        // locally stored configuration.
        return S3UploadFileUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            s3TransferManager = s3TransferManager
        )
    }
}
