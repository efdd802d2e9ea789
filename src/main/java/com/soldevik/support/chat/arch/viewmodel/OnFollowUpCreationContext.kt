/*
 * Follow-up creation context is either a Data snapshot or NoData, and because the class is sealed,
 * a when over it only has these two cases.
 */
package com.soldevik.support.chat.arch.viewmodel

import com.soldevik.support.session.arch.viewmodel.SelectedAttachment
import com.soldevik.support.session.models.MessageStatus
import org.threeten.bp.ZonedDateTime

sealed class OnFollowUpCreationContext {
    /**
     * Only the timestamp and attachment list are required; status and user message may be null.
     */
    data class Data(
        val initialIncomingTimestamp: ZonedDateTime,
        val messageStatus: MessageStatus?,
        val userMessage: String?,
        val selectedAttachments: List<SelectedAttachment>
    ) : OnFollowUpCreationContext()

    data object NoData : OnFollowUpCreationContext()
}
