/*
 * Declares a result-returning use case that adds a comment to a Zendesk ticket and yields the
 * resulting ZendeskComment. Params carries the ticket id, the comment text, a support case id and
 * attachments that are already uploaded.
 */
package com.soldevik.support.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.support.models.UploadedZendeskAttachment
import com.soldevik.support.models.ZendeskComment

interface AddZendeskCommentUseCase :
    ResultUseCase<ZendeskComment, AddZendeskCommentUseCase.Params> {

    data class Params(
        val ticketId: String,
        val comment: String,
        val supportCaseId: String,
        val uploadedAttachments: List<UploadedZendeskAttachment>
    )
}
