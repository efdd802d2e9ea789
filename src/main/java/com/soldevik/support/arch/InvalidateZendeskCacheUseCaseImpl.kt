/*
 * Invalidates a support ticket's cached state by passing its id to the remote repo's markAsUnread,
 * which is the use case's whole work; it returns nothing.
 */
package com.soldevik.support.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.support.arch.remote.ZendeskTicketRemoteRepo
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Marks the ticket unread in the SDK, so the next fetch treats it as updated.
 */
class InvalidateZendeskCacheUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val zendeskTicketRemoteRepo: ZendeskTicketRemoteRepo
) : BaseNoResultUseCase<InvalidateZendeskCacheUseCase.Params>(), InvalidateZendeskCacheUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    /**
     * The ticketId is passed on as given, so an empty or unknown id is left to the repo to deal
     * with.
     */
    override suspend fun run(params: InvalidateZendeskCacheUseCase.Params) {
        zendeskTicketRemoteRepo.markAsUnread(params.ticketId)
    }
}
