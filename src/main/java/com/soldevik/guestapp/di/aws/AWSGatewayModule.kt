/*
 * Builds the AWS client chain for S3 access. A CognitoIdentityProvider is created from the pool id
 * and region in build config together with use cases that fetch configuration and read Cognito
 * credentials; a caching credentials provider wraps it, an S3 client is signed with those
 * credentials, and the transfer manager uses that client. Dagger creates them in that order
 * through the parameter dependencies, and each is a singleton.
 */
package com.soldevik.guestapp.di.aws

import android.app.Application
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.soldevik.aws.CognitoIdentityProvider
import com.soldevik.aws.arch.FetchAWSConfigurationUseCase
import com.soldevik.aws.arch.GetCognitoCredentialsUseCase
import com.soldevik.aws.arch.GetS3ConfigurationUseCase
import com.soldevik.aws.transfermanager.S3TransferManager
import com.soldevik.aws.transfermanager.S3TransferManagerImpl
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.buildconfigprovider.BuildConfigStringFieldKey
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module()
object AWSGatewayModule {

    @Provides
    @Singleton
    fun provideCognitoIdentityProvider(
        fetchAWSConfigurationUseCase: FetchAWSConfigurationUseCase,
        getCognitoCredentialsUseCase: GetCognitoCredentialsUseCase,
        buildConfigProvider: BuildConfigProvider
    ): CognitoIdentityProvider {
        // Both values come from build config string fields.
        val cognitoPoolId = buildConfigProvider.get(BuildConfigStringFieldKey.CognitoPoolId)
        val cognitoRegion = buildConfigProvider.get(BuildConfigStringFieldKey.CognitoRegion)
        return CognitoIdentityProvider(
            cognitoPoolId,
            Regions.fromName(cognitoRegion),
            fetchAWSConfigurationUseCase,
            getCognitoCredentialsUseCase
        )
    }

    @Provides
    @Singleton
    fun provideCognitoCachingCredentialsProvider(
        application: Application,
        identityProvider: CognitoIdentityProvider,
        buildConfigProvider: BuildConfigProvider
    ): CognitoCachingCredentialsProvider {
        // Region is read again here; it should match the identity provider's, since both come from
        // the same key.
        val cognitoRegion = buildConfigProvider.get(BuildConfigStringFieldKey.CognitoRegion)
        // The caching provider keeps the Cognito identity and session credentials on the device,
        // using the application context for storage.
        return CognitoCachingCredentialsProvider(
            application,
            identityProvider,
            Regions.fromName(cognitoRegion)
        )
    }

    @Provides
    @Singleton
    fun provideAmazonS3Client(credentialsProvider: CognitoCachingCredentialsProvider, buildConfigProvider: BuildConfigProvider): AmazonS3Client {
        // S3 uses its own region key, which may differ from the Cognito region.
        val s3Region = buildConfigProvider.get(BuildConfigStringFieldKey.S3Region)
        return AmazonS3Client(
            credentialsProvider,
            Region.getRegion(s3Region)
        )
    }

    @Provides
    @Singleton
    fun provideS3TransferManager(
        application: Application,
        client: AmazonS3Client,
        getS3ConfigurationUseCase: GetS3ConfigurationUseCase
    ): S3TransferManager {
        // The transfer manager also receives the S3 configuration use case, which it can use when
        // building transfers.
        return S3TransferManagerImpl(
            application,
            client,
            getS3ConfigurationUseCase
        )
    }
}
