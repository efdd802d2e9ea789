/*
 * Models chat list items that show an attachment, sharing a style, message type, file URI and name
 * across image, video and file variants. Images and videos add a thumbnail URI, videos add
 * optional duration text, and files add size text.
 */
package com.soldevik.support.session.ui.items

import com.soldevik.support.chat.ui.ChatAttachmentStyle
import com.soldevik.support.chat.ui.FAILED_CHAT_ATTACHMENT_STYLES
import com.soldevik.support.chat.ui.MessageUiType

sealed class MessageAttachment(
    open val chatAttachmentStyle: ChatAttachmentStyle,
    open val messageType: MessageUiType,
    open val fileUri: String,
    open val fileName: String,
) : ChatItem() {
    /**
     * True only when the current style is in FAILED_CHAT_ATTACHMENT_STYLES; it is computed on each
     * access from the property each data class overrides.
     */
    val highlightError: Boolean
        get() = FAILED_CHAT_ATTACHMENT_STYLES.contains(chatAttachmentStyle)

    data class Image(
        override val chatAttachmentStyle: ChatAttachmentStyle,
        override val messageType: MessageUiType,
        override val fileUri: String,
        override val fileName: String,
        val thumbnailUri: String,
    ) : MessageAttachment(chatAttachmentStyle, messageType, fileUri, fileName)

    data class Video(
        override val chatAttachmentStyle: ChatAttachmentStyle,
        override val messageType: MessageUiType,
        override val fileUri: String,
        override val fileName: String,
        val thumbnailUri: String,
        val duration: String?,
    ) : MessageAttachment(chatAttachmentStyle, messageType, fileUri, fileName)

    data class File(
        override val chatAttachmentStyle: ChatAttachmentStyle,
        override val messageType: MessageUiType,
        override val fileUri: String,
        override val fileName: String,
        val size: String,
    ) : MessageAttachment(chatAttachmentStyle, messageType, fileUri, fileName)
}
