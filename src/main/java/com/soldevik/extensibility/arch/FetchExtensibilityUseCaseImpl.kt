/*
 * Loads a reservation's extensibility from the remote repo and turns the ApiResult into a Result,
 * on the io dispatcher. A success body is mapped through ExtensibilityMapper into Success. Every
 * other outcome, including a null body, becomes a Failure wrapping a FetchExtensibilityException.
 */
package com.soldevik.extensibility.arch

import com.soldevik.extensibility.arch.FetchExtensibilityUseCase.Params
import com.soldevik.extensibility.arch.remote.ExtensibilityRemoteRepo
import com.soldevik.extensibility.arch.remote.ExtensibilityResponse
import com.soldevik.extensibility.models.Extensibility
import com.soldevik.extensibility.models.ExtensibilityMapper
import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success

import kotlinx.coroutines.CoroutineDispatcher

internal class FetchExtensibilityUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val extensibilityRemoteRepo: ExtensibilityRemoteRepo,
    private val extensibilityMapper: ExtensibilityMapper
) : BaseResultUseCase<Extensibility, Params>(), FetchExtensibilityUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    /**
     * For example, an ApiError with code 404 gives the message "404 -> " followed by its errors.
     * NetworkError keeps no details, and only UnknownError passes its throwable on as the cause.
     */
    override suspend fun run(params: Params): Result<Extensibility> =

        when (val result = extensibilityRemoteRepo.fetchExtensibility(params.reservationId)) {
            is ApiResult.ApiSuccess -> result.data.unwrapSuccessfulResponse()
            is ApiResult.ApiError -> "${result.code} -> ${result.errors}".toFailure()
            is ApiResult.NetworkError -> "Connection error".toFailure()
            is ApiResult.UnknownError -> "Failed while processing fetchExtensibility() response".toFailure(result.error)
        }

    /**
     * A null body on a successful call counts as a failure rather than an empty model.
     */
    private fun ExtensibilityResponse?.unwrapSuccessfulResponse(): Result<Extensibility> =
        this?.let {
            val extensibility = extensibilityMapper.map(it)
            Success(extensibility)
        } ?: "No extensibility was returned".toFailure()

    /**
     * The receiver string becomes the exception message, and the cause is null unless one is
     * given.
     */
    private fun String.toFailure(cause: Throwable? = null) = Failure<Extensibility>(
        FetchExtensibilityException(this, cause)
    )
}
