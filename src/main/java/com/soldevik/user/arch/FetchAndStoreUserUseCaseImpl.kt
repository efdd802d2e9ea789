/*
 * Requests the user profile from the remote repo on the IO dispatcher, maps it to a User and then
 * to a storage entity, and saves that entity locally. Each ApiResult case is handled. Missing
 * data, API errors and unknown errors become UserProfileException. A network error ends quietly
 * without saving anything.
 */
package com.soldevik.user.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.user.arch.local.UserLocalRepo
import com.soldevik.user.arch.remote.UserRemoteRepo
import com.soldevik.user.models.UserMapper

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class FetchAndStoreUserUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val userRemoteRepo: UserRemoteRepo,
    private val userLocalRepo: UserLocalRepo,
    private val userMapper: UserMapper,
) : BaseNoResultUseCase<Unit>(), FetchAndStoreUserUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: Unit) {
        // Both mapper steps run in order before saving. A null body skips them and throws. A
        // NetworkError yields Unit, so the caller sees no failure and the stored profile stays as
        // it was.
        when (val result = userRemoteRepo.getProfile()) {
            is ApiResult.ApiSuccess -> result
                .data
                ?.run(userMapper::toUser)
                ?.run(userMapper::toUserEntity)
                ?.run { userLocalRepo.save(this) }
                ?: throw FetchAndStoreUserUseCase.UserProfileException(message = "No user profile was returned")
            is ApiResult.ApiError -> throw FetchAndStoreUserUseCase.UserProfileException(message = "${result.code} -> ${result.errors}")
            is ApiResult.NetworkError -> Unit
            is ApiResult.UnknownError -> throw FetchAndStoreUserUseCase.UserProfileException(
                message = "Failed while processing getProfile() response",
                cause = result.error
            )
        }
    }
}
