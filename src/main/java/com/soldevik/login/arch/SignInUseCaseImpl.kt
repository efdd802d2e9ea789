/*
 * Signs a user in remotely, then stores the returned tokens and caches the user locally. run maps
 * the login parameters to a payload, calls the remote repo and branches on the ApiResult. Only a
 * success goes on to preheatData. API and unknown errors become SignInException, and network
 * errors become SignInOfflineException. The work runs on the io dispatcher.
 */
package com.soldevik.login.arch

import com.soldevik.authentication.AuthManager
import com.soldevik.authentication.models.AccessToken
import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.login.arch.remote.SignInRemoteRepo
import com.soldevik.login.arch.remote.SignInResponse
import com.soldevik.user.arch.local.UserLocalRepo
import com.soldevik.user.models.UserMapper
import kotlinx.coroutines.CoroutineDispatcher

class SignInUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val signInRemoteRepo: SignInRemoteRepo,
    private val userLocalRepo: UserLocalRepo,
    private val authManager: AuthManager,
    private val loginParamsMapper: LoginParamsMapper,
    private val userMapper: UserMapper
) : BaseNoResultUseCase<SignInUseCase.Params>(), SignInUseCase {

    /**
     * Read from appCoroutineDispatchers on every access, so the base use case gets the io
     * dispatcher each time.
     */
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: SignInUseCase.Params) {
        val signInPayload = loginParamsMapper.toSignInPayload(params.loginParams)
        when (val signInResult = signInRemoteRepo.signIn(signInPayload)) {
            is ApiResult.ApiSuccess -> preheatData(signInResult)
            is ApiResult.ApiError -> throw SignInException(
                """
                    |Failed to sign in.
                    |Error code: ${signInResult.code}
                    |Reasons: ${signInResult.errors}
                """.trimMargin()
            )
            is ApiResult.NetworkError -> throw SignInOfflineException()
            is ApiResult.UnknownError -> throw SignInException(
                "Failed to sign in",
                signInResult.error
            )
        }
    }

    private suspend fun preheatData(response: ApiResult.ApiSuccess<SignInResponse>) {
        // A successful HTTP result with a null body is still treated as a failed sign-in.
        val data = response.data ?: throw SignInException("No sign in data was returned")
        // Tokens are stored before the user is cached, so a failure while caching leaves the
        // tokens already stored.
        authenticate(data)
        cacheData(data)
    }

    private fun authenticate(response: SignInResponse) {
        authManager.storeAccessTokens(
            AccessToken(response.accessToken),
            response.refreshToken
        )
    }

    private suspend fun cacheData(response: SignInResponse) {
        // Maps the response to a domain user first, then to an entity for the local repo.
        val user = userMapper.toUser(response.userResponse)
        userLocalRepo.save(userMapper.toUserEntity(user))
    }
}
