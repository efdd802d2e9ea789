/*
 * Loads one support chat from the local repository on the IO dispatcher: run picks the lookup that
 * matches the params type, then either maps the found entity and its follow-ups to a SupportChat
 * or returns a Failure when nothing is stored.
 */
package com.soldevik.support.arch

import com.soldevik.guestapp.database.supportcase.SupportChatWithFollowUpsEntity
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.session.models.SupportChat
import com.soldevik.support.session.models.SupportChatMapper
import kotlinx.coroutines.CoroutineDispatcher

internal class GetSupportChatUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val supportChatLocalRepo: SupportChatLocalRepo,
    private val supportChatMapper: SupportChatMapper
) : BaseResultUseCase<SupportChat, GetSupportChatUseCase.Params>(), GetSupportChatUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: GetSupportChatUseCase.Params): Result<SupportChat> {
        val supportChatWithFollowUps = findBasedOnParams(params)

        // A missing chat is reported as a Failure whose message includes the params, not as a
        // thrown exception; for example, an unknown ticket ID gives "No chat found for params:
        // ByTicketId(ticketId=...)".
        return if (supportChatWithFollowUps != null)
            Success(supportChatMapper.toSupportChat(supportChatWithFollowUps))
        else {
            Failure(
                GetSupportChatUseCase
                    .GetSupportChatException(message = "No chat found for params: $params")
            )
        }
    }

    /**
     * The when is exhaustive over the sealed Params, so adding a subtype requires a new branch
     * here; a null result means the repository found no matching chat.
     */
    private suspend fun findBasedOnParams(params: GetSupportChatUseCase.Params): SupportChatWithFollowUpsEntity? =
        when (params) {
            is GetSupportChatUseCase.Params.BySupportCaseId -> supportChatLocalRepo
                .findSupportChatBySupportCaseId(params.supportCaseId)
            is GetSupportChatUseCase.Params.ByTicketId -> supportChatLocalRepo
                .findByTicketId(params.ticketId)
        }
}
