package com.soldevik.support.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.support.arch.remote.ZendeskTicketRemoteRepo
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Marks the ticket read up to its current number of comments, so the SDK reports no updates for it.
 */
class MarkZendeskTicketAsReadUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val zendeskTicketRemoteRepo: ZendeskTicketRemoteRepo
) : BaseNoResultUseCase<MarkZendeskTicketAsReadUseCase.Params>(), MarkZendeskTicketAsReadUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: MarkZendeskTicketAsReadUseCase.Params) {
        val commentCount = zendeskTicketRemoteRepo.getComments(params.ticketId).size
        zendeskTicketRemoteRepo.markAsRead(params.ticketId, commentCount)
    }
}
