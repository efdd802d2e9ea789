/*
 * Sends one inbox item's read status to the remote repository by turning the params' item id into
 * an update marked READ and running it on the io dispatcher.
 */
package com.soldevik.inbox.arch

import com.soldevik.enums.inbox.InboxItemStatus
import com.soldevik.inbox.arch.remote.InboxItemsRemoteRepo
import com.soldevik.inbox.arch.remote.UpdateParams
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase

import kotlinx.coroutines.CoroutineDispatcher

class SubmitInboxItemReadUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val inboxItemsRemoteRepo: InboxItemsRemoteRepo
) : BaseNoResultUseCase<SubmitInboxItemReadUseCase.Params>(), SubmitInboxItemReadUseCase {
    /**
     * Makes run use the io dispatcher from AppCoroutineDispatchers.
     */
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: SubmitInboxItemReadUseCase.Params) {
        val updateParams = UpdateParams(params.itemId, InboxItemStatus.READ)
        // The repo takes a set of updates, so this single item goes in as a one-element set; run
        // does not catch errors from update.
        inboxItemsRemoteRepo.update(setOf(updateParams))
    }
}
