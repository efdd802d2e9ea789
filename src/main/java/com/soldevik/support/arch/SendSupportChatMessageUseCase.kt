package com.soldevik.support.arch

import com.soldevik.interactor.NoResultUseCase
import com.soldevik.support.models.AttachmentToSend

/**
 * Sends a new message, or a failed one again, to the ticket of a support chat.
 */
interface SendSupportChatMessageUseCase : NoResultUseCase<SendSupportChatMessageUseCase.Params> {

    sealed class Params {
        abstract val supportCaseId: String
        abstract val ticketId: String

        data class NewMessage(
            val message: String,
            val attachments: List<AttachmentToSend>,
            override val supportCaseId: String,
            override val ticketId: String
        ) : Params()

        data class FailedMessage(
            val messageId: String,
            override val supportCaseId: String,
            override val ticketId: String
        ) : Params()
    }
}
