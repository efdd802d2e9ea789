/*
 * Posts an NPS answer on the io dispatcher and keeps local storage in step with the server. The
 * run method first maps the NPS to API params and then posts it. On success it saves the NPS
 * locally and marks the inbox item EXECUTED. A 409 conflict hands off to reTryNPSFetch, which
 * stores the server's copy instead, and every other outcome becomes a Failure.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch

import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.local.NPSLocalRepo
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.remote.NPSRemoteRepo
import com.soldevik.guestapp.features.home.inbox.items.nps.models.NPS
import com.soldevik.guestapp.features.home.inbox.items.nps.models.NPSMapper
import com.soldevik.httpclient.ApiResult
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.models.InboxItem
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success

import java.net.HttpURLConnection
import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class PostNPSUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val npsRemoteRepo: NPSRemoteRepo,
    private val npsLocalRepo: NPSLocalRepo,
    private val inboxItemsLocalRepo: InboxItemsLocalRepo,
    private val npsMapper: NPSMapper,
    private val inboxItemMapper: InboxItemMapper
) : BaseResultUseCase<Unit, PostNPSUseCase.Params>(), PostNPSUseCase {
    /**
     * Points the base use case at the io dispatcher, which suits the network and storage calls
     * made in run.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(
        params: PostNPSUseCase.Params
    ): Result<Unit> {

        // When the mapper yields null, nothing is sent or saved and the result is
        // MissingNPSScoreException.
        val apiParams = npsMapper.toApiParams(params.nps)
            ?: return Failure(PostNPSUseCase.MissingNPSScoreException(params.nps))

        val remoteResult =
            npsRemoteRepo.post(
                params.nps.itemId,
                apiParams
            )

        return when (remoteResult) {
            is ApiResult.ApiSuccess -> {
                // Local writes happen only after the server accepts the post, so a failed post
                // never leaves a saved NPS or an executed inbox item behind.
                val tuple = npsMapper.toTuple(params.nps)
                npsLocalRepo.save(tuple)
                markInboxItemAsExecuted(params.inboxItem)
                Success(Unit)
            }
            is ApiResult.ApiError -> {
                // On conflict, fetch the existing NPS and store it locally
                if (remoteResult.code == HttpURLConnection.HTTP_CONFLICT) {
                    reTryNPSFetch(params.nps)
                } else {
                    // For example, a 500 or 404 response lands here rather than in the GET retry.
                    Failure(PostNPSUseCase.FailedToPostNPSException(params.nps))
                }
            }
            else -> Failure(PostNPSUseCase.FailedToPostNPSException(params.nps))
        }
    }

    /**
     * When the GET succeeds, this stores the NPS the server holds, with its promote options, and
     * leaves the inbox item untouched. Any other result becomes FailedToPostNPSException.
     */
    private suspend fun reTryNPSFetch(nps: NPS): Result<Unit> {
        val remoteResult = npsRemoteRepo.get(nps.itemId)

        return when (remoteResult) {
            is ApiResult.ApiSuccess -> {
                // Builds the tuple from the server's data and keeps the original itemId as its
                // key.
                val tuple = npsMapper.toTuple(nps.itemId, remoteResult.data)
                npsLocalRepo.save(tuple)
                Success(Unit)
            }
            else -> Failure(PostNPSUseCase.FailedToPostNPSException(nps))
        }
    }

    private suspend fun markInboxItemAsExecuted(inboxItem: InboxItem) {
        // The copy changes only actionStatus and keeps every other field before the item is mapped
        // and written back.
        val updatedInboxItem = inboxItem.copy(actionStatus = InboxActionStatus.EXECUTED)
        val tuple = inboxItemMapper.toTuple(updatedInboxItem)
        inboxItemsLocalRepo.update(tuple)
    }
}
