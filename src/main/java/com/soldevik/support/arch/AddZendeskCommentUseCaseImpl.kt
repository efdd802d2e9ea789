/*
 * Posts a comment on the IO dispatcher: it sends the text and uploaded attachments to the remote
 * repo, then marks the same ticket as read, and wraps the outcome in Success or Failure.
 */
package com.soldevik.support.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.support.arch.remote.ZendeskTicketRemoteRepo
import com.soldevik.support.models.ZendeskComment
import kotlinx.coroutines.CoroutineDispatcher

class AddZendeskCommentUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val zendeskTicketRemoteRepo: ZendeskTicketRemoteRepo,
    private val markZendeskTicketAsReadUseCase: MarkZendeskTicketAsReadUseCase
) : BaseResultUseCase<ZendeskComment, AddZendeskCommentUseCase.Params>(),
    AddZendeskCommentUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: AddZendeskCommentUseCase.Params): Result<ZendeskComment> {
        return try {
            val comment = zendeskTicketRemoteRepo.addComment(
                params.ticketId,
                params.comment,
                params.uploadedAttachments
            )

            // Runs only after addComment returns, so the ticket is marked read only once the
            // comment was accepted remotely.
            markZendeskTicketAsReadUseCase(
                MarkZendeskTicketAsReadUseCase.Params(params.ticketId)
            )

            return Success(comment)
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
