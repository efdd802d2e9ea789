/*
 * Fetches one item's overall feedback from the remote repo, maps it to an entity and saves it
 * through the local repo, so anything observing that repo picks up the new data. The use case
 * returns nothing, and each failure it detects, including a success that carries no data, is
 * thrown from run as a FetchOverallFeedbackException.
 */
package com.soldevik.inbox.overallfeedback.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.inbox.overallfeedback.arch.local.OverallFeedbackLocalRepo
import com.soldevik.inbox.overallfeedback.arch.remote.OverallFeedbackRemoteRepo
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Impl of [FetchOverallFeedbackUseCase].
 * @see FetchOverallFeedbackUseCase
 */
class FetchOverallFeedbackUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val overallFeedbackRemoteRepo: OverallFeedbackRemoteRepo,
    private val overallFeedbackLocalRepo: OverallFeedbackLocalRepo,
    private val overallFeedbackMapper: OverallFeedbackMapper
) : BaseNoResultUseCase<FetchOverallFeedbackUseCase.Params>(), FetchOverallFeedbackUseCase {

    /**
     * Hands the base class the io dispatcher from the injected set.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: FetchOverallFeedbackUseCase.Params) {
        // A success leads to a save, while the error branches shown throw: ApiError puts its code
        // and errors in the message, and UnknownError keeps the original error as the cause.
        when (val apiResult = overallFeedbackRemoteRepo.getOverallFeedback(params.itemId)) {
            is ApiResult.ApiSuccess -> {
                // A success with null data counts as a failure instead of silently saving nothing.
                val remoteOverallFeedback = apiResult.data
                    ?: throw FetchOverallFeedbackUseCase.FetchOverallFeedbackException(
                        message = "No move in feedback was returned"
                    )

                val overallFeedbackEntity = overallFeedbackMapper.toOverallFeedbackEntity(
                    itemId = params.itemId,
                    response = remoteOverallFeedback
                )

                // The save runs only after mapping returns, so if mapping throws, the stored data
                // stays as it was.
                overallFeedbackLocalRepo.save(overallFeedbackEntity)
            }
            is ApiResult.ApiError -> throw FetchOverallFeedbackUseCase.FetchOverallFeedbackException(
                message = "${apiResult.code} -> ${apiResult.errors}"
            )
            is ApiResult.NetworkError -> throw FetchOverallFeedbackUseCase.FetchOverallFeedbackException(
                message = "Connection error"
            )
            is ApiResult.UnknownError -> throw FetchOverallFeedbackUseCase.FetchOverallFeedbackException(
                message = "Failed while processing getOverallFeedback() response",
                cause = apiResult.error
            )
        }
    }
}
