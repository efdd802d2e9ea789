/*
 * Declares a flow use case whose values, for one support case id, are lists pairing each chat
 * message with its attachments.
 */
package com.soldevik.support.session.arch

import com.soldevik.interactor.FlowUseCase
import com.soldevik.support.session.models.SupportChatAttachment
import com.soldevik.support.session.models.SupportChatMessage

interface ObserveSupportChatMessagesUseCase :
    FlowUseCase<List<Pair<SupportChatMessage, List<SupportChatAttachment>>>, ObserveSupportChatMessagesUseCase.Params> {

    data class Params(
        val supportCaseId: String,
    )
}
