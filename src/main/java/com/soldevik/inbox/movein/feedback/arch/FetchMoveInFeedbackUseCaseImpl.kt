/*
 * Fetches one move-in feedback from the remote repo by item id, turns every non-success or empty
 * result into a FetchMoveInFeedbackException, then reconciles the response with the locally stored
 * copy. The local status picks the path. When the local copy is FAILED, the remote status decides
 * whether the inbox item becomes FAILED, keeping local user input merged over remote data, or
 * EXECUTED, with remote data replacing local. For UNDEFINED, PENDING or PROVIDED local copies, the
 * mapped remote entity is simply saved.
 */
package com.soldevik.inbox.movein.feedback.arch

import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackEntity
import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackWithOptionsAndTagsEntity
import com.soldevik.httpclient.ApiResult
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.movein.feedback.arch.FetchMoveInFeedbackUseCase.FetchMoveInFeedbackException
import com.soldevik.inbox.movein.feedback.arch.FetchMoveInFeedbackUseCase.Params
import com.soldevik.inbox.movein.feedback.arch.local.MoveInFeedbackLocalRepo
import com.soldevik.inbox.movein.feedback.arch.remote.MoveInFeedbackRemoteRepo
import com.soldevik.inbox.movein.feedback.arch.remote.MoveInFeedbackResponse
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackMapper
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackStatus
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackStatusMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

internal class FetchMoveInFeedbackUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val moveInFeedbackRemoteRepo: MoveInFeedbackRemoteRepo,
    private val moveInFeedbackLocalRepo: MoveInFeedbackLocalRepo,
    private val moveInFeedbackMapper: MoveInFeedbackMapper,
    private val inboxItemsLocalRepo: InboxItemsLocalRepo
) : FetchMoveInFeedbackUseCase, BaseNoResultUseCase<FetchMoveInFeedbackUseCase.Params>() {

    /**
     * Overrides the base use case's dispatcher. The getter reads the IO dispatcher from
     * AppCoroutineDispatchers on each access.
     */
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: Params) {
        val apiResult = moveInFeedbackRemoteRepo.getMoveInFeedback(params.itemId)

        // Each ApiResult failure maps to its own message, and only UnknownError passes on a cause.
        // A success with null data also throws through the elvis. No local state is touched unless
        // a non-null response arrives.
        val moveInFeedbackResponse = when (apiResult) {
            is ApiResult.ApiSuccess -> apiResult.data
            is ApiResult.ApiError -> throw FetchMoveInFeedbackException(
                "${apiResult.code} -> ${apiResult.errors}"
            )
            is ApiResult.NetworkError -> throw FetchMoveInFeedbackException(
                "Connection error"
            )
            is ApiResult.UnknownError -> throw FetchMoveInFeedbackException(
                "Failed while processing getAll() response", apiResult.error
            )
        } ?: throw FetchMoveInFeedbackException(
            "No move in feedback was returned"
        )

        updateLocalStates(params.itemId, moveInFeedbackResponse)
    }

    /**
     * Only this path looks at local state. The inbox item status changes only when the local copy
     * is FAILED.
     */
    private suspend fun updateLocalStates(itemId: Int, moveInFeedbackResponse: MoveInFeedbackResponse) {
        val localMoveInFeedbackEntity = moveInFeedbackLocalRepo.findByItemId(itemId)

        when (MoveInFeedbackStatusMapper.fromValue(localMoveInFeedbackEntity?.status)) {
            // The !! assumes fromValue never maps a missing entity's null status to FAILED, so a
            // FAILED result implies a local entity exists.
            MoveInFeedbackStatus.FAILED -> updateFailedMoveInFeedback(itemId, localMoveInFeedbackEntity!!, moveInFeedbackResponse)
            // The mapped remote entity is saved as-is, overwriting any local score, comments or
            // tags.
            MoveInFeedbackStatus.UNDEFINED, MoveInFeedbackStatus.PROVIDED, MoveInFeedbackStatus.PENDING -> moveInFeedbackMapper
                .toMoveInFeedbackWithOptionsAndTagsEntity(itemId, moveInFeedbackResponse)
                .also { moveInFeedbackLocalRepo.save(it) }
        }
    }

    private suspend fun updateFailedMoveInFeedback(
        itemId: Int,
        localMoveInFeedbackEntity: MoveInFeedbackEntity,
        moveInFeedbackResponse: MoveInFeedbackResponse
    ) {
        // The remote status, not the local one, decides the outcome here.
        when (MoveInFeedbackStatusMapper.fromValue(moveInFeedbackResponse.status)) {
            MoveInFeedbackStatus.UNDEFINED, MoveInFeedbackStatus.PENDING, MoveInFeedbackStatus.FAILED -> {
                // Example: local FAILED and remote PENDING. The inbox item is marked FAILED, and
                // the saved entity has remote data plus the local score, comments, selected tags
                // and FAILED status.
                inboxItemsLocalRepo.updateStatus(itemId, InboxActionStatus.FAILED)
                mergeDiffs(itemId, localMoveInFeedbackEntity, moveInFeedbackResponse).also {
                    moveInFeedbackLocalRepo.save(it)
                }
            }
            MoveInFeedbackStatus.PROVIDED -> {
                // Remote PROVIDED means the remote copy wins. The inbox item becomes EXECUTED and
                // the local score, comments and tags are discarded.
                inboxItemsLocalRepo.updateStatus(itemId, InboxActionStatus.EXECUTED)
                moveInFeedbackMapper
                    .toMoveInFeedbackWithOptionsAndTagsEntity(itemId, moveInFeedbackResponse)
                    .also { moveInFeedbackLocalRepo.save(it) }
            }
        }
    }

    /* Builds the remote move-in feedback, but keeps the local
     score, comments, selected tags and status */
    private fun mergeDiffs(
        itemId: Int,
        localMoveInFeedbackEntity: MoveInFeedbackEntity,
        moveInFeedbackResponse: MoveInFeedbackResponse
    ): MoveInFeedbackWithOptionsAndTagsEntity {
        // Only fields of the nested moveInFeedback are overridden. Everything else in the wrapper
        // stays as mapped from the response.
        return moveInFeedbackMapper.toMoveInFeedbackWithOptionsAndTagsEntity(
            itemId, moveInFeedbackResponse
        ).let {
            it.copy(
                moveInFeedback = it.moveInFeedback.copy(
                    score = localMoveInFeedbackEntity.score,
                    comments = localMoveInFeedbackEntity.comments,
                    selectedTags = localMoveInFeedbackEntity.selectedTags,
                    status = localMoveInFeedbackEntity.status
                )
           )
        }
    }
}
