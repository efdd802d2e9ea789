/*
 * Supplies the AWS SDK with a Cognito developer-authenticated identity id and token, taken from
 * the locally stored AWS configuration. Each load first tries to refresh that configuration from
 * the network, then reads credentials from storage. Loading happens at construction, on every
 * refresh, and when no identity id is known yet. Configuration fetch failures are only logged, so
 * credentials saved earlier can still be used.
 */
package com.soldevik.aws

import com.amazonaws.auth.AWSAbstractCognitoDeveloperIdentityProvider
import com.amazonaws.regions.Regions
import com.soldevik.aws.arch.FetchAWSConfigurationUseCase
import com.soldevik.aws.arch.GetCognitoCredentialsUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Success
import com.soldevik.logger.GALegacyLogger
import kotlinx.coroutines.runBlocking

class CognitoIdentityProvider(
        identityPoolId: String,
        region: Regions,
        private val fetchAWSConfigurationUseCase: FetchAWSConfigurationUseCase,
        private val getCognitoCredentialsUseCase: GetCognitoCredentialsUseCase
) : AWSAbstractCognitoDeveloperIdentityProvider(null, identityPoolId, region) {

    init {
        // Runs a blocking network fetch during construction.
        updateCredentials()
    }

    override fun getProviderName() = DEVELOPER_PROVIDER_NAME

    override fun refresh(): String? {
        // Clearing the token first means that if loading fails, refresh returns null rather than
        // the old token.
        setToken(null)
        updateCredentials()
        return token
    }

    override fun getIdentityId(): String? {
        // Load credentials lazily when no identity is known yet
        if (identityId == null) {
            updateCredentials()
        }
        return identityId
    }

    /**
     * runBlocking holds the calling thread until both use cases finish.
     */
    private fun updateCredentials() = runBlocking {
        try {
            fetchAWSConfigurationUseCase(Unit)
        } catch (exc: Exception) {
            GALegacyLogger.e(exc)
        }

        // On Failure, update is skipped, so the identity id and token keep whatever values they
        // had before.
        when (val result = getCognitoCredentialsUseCase(Unit)) {
            is Success -> update(result.data.identityId, result.data.token)
            is Failure -> GALegacyLogger.e(result.throwable)
        }
    }

    /** Clear the current token of the CognitoIdentityProvider.  */
    fun clearToken() {
        setToken(null)
    }

    companion object {
        const val DEVELOPER_PROVIDER_NAME = "com.blueground.guestapp"
    }

}
