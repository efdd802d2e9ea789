/*
 * Fetches a single support session by id from the remote repo and maps it to the domain
 * SupportSession. Instead of throwing, it returns every outcome as a Result: either a mapped
 * Success, or a Failure wrapping GetSupportSessionUseCaseException with the API code and errors, a
 * message, or the underlying error.
 */
package com.soldevik.support.session.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.support.session.arch.remote.SupportSessionRemoteRepo
import com.soldevik.support.session.arch.remote.SupportSessionResponse
import com.soldevik.support.session.models.SupportSession
import com.soldevik.support.session.models.SupportSessionMapper
import kotlinx.coroutines.CoroutineDispatcher

class GetSupportSessionUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val supportSessionRemoteRepo: SupportSessionRemoteRepo,
    private val supportSessionMapper: SupportSessionMapper,
) : BaseResultUseCase<SupportSession, GetSupportSessionUseCase.Params>(), GetSupportSessionUseCase {

    /**
     * For ApiError the message joins the code and the errors, so a 404 gives "404 -> " followed by
     * the errors' string form.
     */
    override suspend fun run(params: GetSupportSessionUseCase.Params): Result<SupportSession> = when (
        val result = supportSessionRemoteRepo.getSupportSession(params.supportSessionId)
    ) {
        is ApiResult.ApiSuccess ->
            unwrapSuccessfulResponse(result.data)
        is ApiResult.ApiError ->
            toFailure("${result.code} -> ${result.errors}")
        is ApiResult.UnknownError ->
            toFailure("Failed while requesting an existing support session.", result.error)
        is ApiResult.NetworkError ->
            toFailure("Connection error")
    }

    /**
     * A success with a null body still counts as a failure; only a non-null response reaches the
     * mapper.
     */
    private fun unwrapSuccessfulResponse(
        response: SupportSessionResponse?,
    ): Result<SupportSession> = if (response == null) {
        toFailure("No support session response was returned")
    } else {
        Success(supportSessionMapper.toSupportSession(response))
    }

    /**
     * Builds the Failure that carries the use case exception. cause stays null unless the caller
     * passes one.
     */
    private fun toFailure(
        message: String,
        cause: Throwable? = null,
    ): Failure<SupportSession> = Failure(GetSupportSessionUseCase.GetSupportSessionUseCaseException(message, cause))

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io
}
