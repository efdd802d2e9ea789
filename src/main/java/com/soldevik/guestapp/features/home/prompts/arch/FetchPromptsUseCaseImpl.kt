/*
 * Fetches prompts from the remote repo and stores their move-out details locally. run branches on
 * the ApiResult: a success with data goes to handlePrompts, while API errors, unknown errors and a
 * success with no data throw PromptsFetchException. handleMoveOutPrompts keeps only the prompts
 * that have move-out details. It turns them into move-out entities and inbox-item tuples keyed by
 * reservation id, then writes both through the local repos.
 */
package com.soldevik.guestapp.features.home.prompts.arch

import com.soldevik.guestapp.features.home.prompts.arch.remote.PromptsRemoteRepo
import com.soldevik.guestapp.features.home.prompts.arch.remote.PromptsResponse
import com.soldevik.httpclient.ApiResult
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.myplace.moveout.arch.local.MoveOutLocalRepo
import com.soldevik.myplace.moveout.models.MoveOutMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class FetchPromptsUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val promptsRemoteRepo: PromptsRemoteRepo,
    private val moveOutLocalRepo: MoveOutLocalRepo,
    private val inboxItemsLocalRepo: InboxItemsLocalRepo,
    private val inboxItemMapper: InboxItemMapper
) : BaseNoResultUseCase<Unit>(), FetchPromptsUseCase {

    /**
     * Holds the MoveOutMapper object directly instead of taking it through the constructor.
     */
    private val moveOutMapper: MoveOutMapper = MoveOutMapper

    override val dispatcher: CoroutineDispatcher get() {
        return appCoroutineDispatchers.io
    }

    override suspend fun run(params: Unit) {
        when (val result = promptsRemoteRepo.getPrompts()) {
            is ApiResult.ApiSuccess -> {
                // A success with a null body counts as a failure, so handlePrompts only ever
                // receives a non-null list.
                val data =
                    result.data ?: throw FetchPromptsUseCase.PromptsFetchException("No Prompts returned")

                handlePrompts(data)
            }
            is ApiResult.ApiError -> {
                // The message joins the error code and the errors, and no cause is attached.
                throw FetchPromptsUseCase.PromptsFetchException("${result.code} -> ${result.errors}")
            }
            is ApiResult.NetworkError -> {
                // Network errors are ignored.
            }
            is ApiResult.UnknownError -> throw FetchPromptsUseCase.PromptsFetchException(
                "Failed while processing getPrompts() response",
                result.error
            )
        }
    }

    private suspend fun handlePrompts(promptsResponse: List<PromptsResponse>) {
        handleMoveOutPrompts(promptsResponse)
    }

    private suspend fun handleMoveOutPrompts(promptsResponse: List<PromptsResponse>) {
        // Pairs each reservation id with its move-out details. The filter guarantees that the !!
        // assertion holds, and an empty response gives empty lists for both writes.
        val moveOutPairs =
            promptsResponse
                .filter { it.moveOutDetails != null }
                .map { it.reservationId to it.moveOutDetails!! }

        val moveOutEntities = moveOutPairs.map { moveOutMapper.toEntity(it.first, it.second) }
        // Only move-out details that carry an inbox item produce a tuple, so this list can be
        // shorter than the entity list.
        val inboxItemTuples = moveOutPairs.mapNotNull {
            it.second.inboxItem?.let { dto -> inboxItemMapper.toTuple(dto, it.first) }
        }

        // Move-outs are inserted before inbox items are saved, so if insert throws, save is never
        // reached.
        moveOutLocalRepo.insert(moveOutEntities)
        inboxItemsLocalRepo.save(inboxItemTuples)
    }

}
