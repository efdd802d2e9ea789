/*
 * Builds the app's S3 upload chain by hand from the AWSModule and AWSGatewayModule providers over
 * the rule's graph, in dependency order. The order is: configuration use cases sharing one local
 * repo, then the Cognito identity provider, the caching credentials provider, the S3 client and
 * the transfer manager. The first test signs in and expects the identity, bucket and path to come
 * from the backend. The second skips sign-in and expects the upload to fail.
 */
package com.soldevik.aws

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.soldevik.aws.arch.S3UploadFileUseCase
import com.soldevik.aws.models.S3Configuration
import com.soldevik.guestapp.di.aws.AWSGatewayModule
import com.soldevik.guestapp.di.aws.AWSModule
import com.soldevik.interactor.Success
import com.soldevik.login.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Uploading a file to S3: the service credentials come from the backend, the upload itself goes to S3 through the SDK. */
@RunWith(RobolectricTestRunner::class)
class UploadJobsTest {
    @get:Rule
    val rule = BackendRule()

    private val account get() = rule.graph
    private val mapper = AWSModule.provideAwsConfigurationMapper()
    /**
     * Lazy, so account.encryptedCache is first read inside a test body. The fetch use case writes
     * to this same repo, and getS3Configuration reads only from it.
     */
    private val localRepo by lazy { AWSModule.providesAWSConfigurationLocalRepo(account.encryptedCache) }
    private val getS3Configuration by lazy { AWSModule.provideGetS3ConfigurationUseCase(account.dispatchers, localRepo, mapper) }

    @Test
    fun `signing in to S3 takes the identity from the backend and uploads go to its bucket and path`() = runBlocking {
        rule.signIn()
        val fetch = AWSModule.provideFetchAWSConfigurationUseCase(
            account.dispatchers, AWSModule.providesAWSConfigurationRemoteRepo(account.authenticatedRetrofit), localRepo, mapper,
        )
        val getCredentials = AWSModule.provideGetCognitoCredentialsUseCase(account.dispatchers, localRepo, mapper)

        val identity = AWSGatewayModule.provideCognitoIdentityProvider(fetch, getCredentials, account.settings)
        val credentials: CognitoCachingCredentialsProvider =
            AWSGatewayModule.provideCognitoCachingCredentialsProvider(account.app, identity, account.settings)
        val client = AWSGatewayModule.provideAmazonS3Client(credentials, account.settings)
        AWSGatewayModule.provideS3TransferManager(account.app, client, getS3Configuration)

        assertEquals("us-east-1:11111111-2222-3333-4444-555555555555", identity.identityId)
        assertEquals("cognito-token-standin", identity.token)
        // getS3Configuration is built without any remote repo. This holds only if the identity
        // calls above stored the backend's configuration in localRepo.
        assertEquals(Success(S3Configuration("guest-uploads", "uploads/user-3001/")), getS3Configuration(Unit))
    }

    @Test
    fun `an upload without S3 settings fails with the file's key`() {
        val client = AWSGatewayModule.provideAmazonS3Client(
            CognitoCachingCredentialsProvider(account.app, "us-east-1:pool", com.amazonaws.regions.Regions.US_EAST_1),
            account.settings,
        )
        val upload = AWSModule.provideS3UploadFileUseCase(
            account.dispatchers, AWSGatewayModule.provideS3TransferManager(account.app, client, getS3Configuration),
        )

        val error = assertThrows(S3UploadFileUseCase.S3UploadFileException::class.java) {
            // assertThrows takes a plain lambda, so the suspending use case runs inside
            // runBlocking. Without sign-in no S3 settings are cached, and the thrown exception
            // carries the file's key.
            runBlocking { upload(S3UploadFileUseCase.Params("photo.jpg", "/nowhere/photo.jpg")) }
        }
        assertEquals("photo.jpg", error.uniqueFilename)
    }
}
