/*
 * Maps single support-session records into chat UI items: a message bubble, an attachment chosen
 * by content-type prefix, an optional failure marker, and choice items from the session's
 * transitions. Each public method works on its own and shares only the injected formatters and
 * providers, so callers decide the order of the items.
 */
package com.soldevik.support.session.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.formatter.duration.DurationFormatter
import com.soldevik.guestapp.core.formatter.filesize.FilesizeFormatter
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.support.chat.ui.ChatAttachmentStyle
import com.soldevik.support.chat.ui.MessageUiState
import com.soldevik.support.chat.ui.MessageUiType
import com.soldevik.support.session.arch.local.VideoDurationProvider
import com.soldevik.support.session.models.FAILED_MESSAGE_STATUSES
import com.soldevik.support.session.models.MessageStatus
import com.soldevik.support.session.models.MessageType
import com.soldevik.support.session.models.SupportChatAttachment
import com.soldevik.support.session.models.SupportChatMessage
import com.soldevik.support.session.models.SupportSession
import com.soldevik.timezone.TimezoneProvider

class SupportSessionItemMapper(
    private val timezoneProvider: TimezoneProvider,
    private val timeFormatter: TimeFormatter,
    private val durationProvider: VideoDurationProvider,
    private val durationFormatter: DurationFormatter,
    private val filesizeFormatter: FilesizeFormatter
) {

    /**
     * Arguments are positional. The time is formatted in the device's current time zone.
     */
    fun mapMessage(message: SupportChatMessage): Message =
        Message(
            TextResource.fromText(message.message),
            message.type.mapToMessageUiType(),
            message.format,
            timeFormatter.formatTime(message.timestamp, timezoneProvider.currentTimezone),
            message.status.mapToMessageState()
        )

    /**
     * The kind is chosen by case-sensitive contentType prefix, image before video, with everything
     * else as a File. Style and side follow the owning message's status and type.
     */
    fun mapAttachment(
        message: SupportChatMessage,
        attachment: SupportChatAttachment
    ): MessageAttachment = when {
        attachment.contentType.startsWith("image/") -> {
            MessageAttachment.Image(
                chatAttachmentStyle = message.status.mapToChatAttachmentStyle(),
                messageType = message.type.mapToMessageUiType(),
                fileUri = attachment.contentUrl,
                fileName = attachment.filename,
                thumbnailUri = attachment.thumbnailUrl
            )
        }
        attachment.contentType.startsWith("video/") -> {
            // The duration is in milliseconds; the formatter expects seconds
            val duration = durationProvider.getDuration(attachment.contentUrl)
                ?.let { durationFormatter.format((it / 1000).toInt()) }
            MessageAttachment.Video(
                chatAttachmentStyle = message.status.mapToChatAttachmentStyle(),
                messageType = message.type.mapToMessageUiType(),
                fileUri = attachment.contentUrl,
                fileName = attachment.filename,
                thumbnailUri = attachment.thumbnailUrl,
                duration = duration
            )
        }
        else -> MessageAttachment.File(
            chatAttachmentStyle = message.status.mapToChatAttachmentStyle(),
            messageType = message.type.mapToMessageUiType(),
            fileName = attachment.filename,
            fileUri = attachment.contentUrl,
            size = filesizeFormatter.format(attachment.fileSize)
        )
    }

    /**
     * Returns a marker keyed by the message id only for failed statuses, otherwise null.
     */
    fun mapFailedToSendMessage(
        message: SupportChatMessage
    ): FailedToSendMessage? = if (message.status in FAILED_MESSAGE_STATUSES) {
        FailedToSendMessage(message.id)
    } else null

    private fun MessageType.mapToMessageUiType(): MessageUiType =
        when (this) {
            MessageType.INCOMING -> MessageUiType.INCOMING
            MessageType.OUTGOING -> MessageUiType.OUTGOING
        }

    /**
     * Both failure statuses map to FAILED here, and to a FAILED attachment style below; SENDING
     * attachments show as LOADING.
     */
    private fun MessageStatus.mapToMessageState(): MessageUiState =
        when (this) {
            MessageStatus.FAILED_GUEST_APP -> MessageUiState.FAILED
            MessageStatus.FAILED_ZENDESK -> MessageUiState.FAILED
            MessageStatus.SENT -> MessageUiState.SENT
            MessageStatus.SENDING -> MessageUiState.SENDING
        }

    private fun MessageStatus.mapToChatAttachmentStyle(): ChatAttachmentStyle =
        when (this) {
            MessageStatus.FAILED_GUEST_APP -> ChatAttachmentStyle.FAILED
            MessageStatus.FAILED_ZENDESK -> ChatAttachmentStyle.FAILED
            MessageStatus.SENT -> ChatAttachmentStyle.SENT
            MessageStatus.SENDING -> ChatAttachmentStyle.LOADING
        }

    /**
     * Transitions whose target title is null or blank are dropped, so the !! below only sees
     * non-null titles. Each remaining transition becomes a Choice of its event and its title text,
     * in the session's order.
     */
    fun mapChoices(session: SupportSession): List<ChatItem> =
        session.transitions
            .filter { !it.to.title.isNullOrBlank() }
            .map { Choice(it.event, TextResource.fromText(it.to.title!!)) }
}
