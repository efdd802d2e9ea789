/*
 * Turns support chats, each paired with one message, into chat list rows. It shows either an
 * empty-state placeholder, or an optional start-new row followed by an active section and an
 * archived section, each with a title and ordered newest first. map decides the layout and
 * ordering, then passes each pair to mapToChatItem. mapToChatItem builds the row and uses
 * mapChatBody to pick the preview text by message format.
 */
package com.soldevik.support.chatlist.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.formatter.timeline.DifferenceFromTodayTimelineFormatter
import com.soldevik.html.HtmlFormatter
import com.soldevik.support.R
import com.soldevik.support.cases.models.SupportCaseStatus
import com.soldevik.support.session.models.MessageFormat
import com.soldevik.support.session.models.SupportChat
import com.soldevik.support.session.models.SupportChatMessage

class SupportChatListItemMapper(
    private val differenceFromTodayTimelineFormatter: DifferenceFromTodayTimelineFormatter,
    private val htmlFormatter: HtmlFormatter
) {

    fun map(
        shouldShowStartNewItem: Boolean,
        idsToHighlight: List<String>,
        items: List<Pair<SupportChat, SupportChatMessage>>,
    ): List<SupportChatListItem> = buildList {
        // With no chats only the placeholder is added, so the start-new row never appears on an
        // empty list, whatever the flag says.
        if (items.isEmpty()) {
            add(SupportChatListItem.EmptyListPlaceholder)
        } else {
            if (shouldShowStartNewItem) {
                add(SupportChatListItem.StartNew)
            }
            // Sorting once before splitting keeps both sections newest first. Example: archived A
            // at 5, active B at 9 and active C at 7, with the flag set, give StartNew, active
            // title, B, C, archived title, A.
            val sorted = items.sortedByDescending { it.first.updatedAt }
            val activeItems = mutableListOf<Pair<SupportChat, SupportChatMessage>>()
            val archivedItems = mutableListOf<Pair<SupportChat, SupportChatMessage>>()
            sorted.forEach {
                if (it.first.supportCaseStatus == SupportCaseStatus.ARCHIVED) {
                    archivedItems.add(it)
                } else {
                    activeItems.add(it)
                }
            }
            // A section's title is added only when it has at least one chat, so no empty headers
            // appear.
            if (activeItems.isNotEmpty()) {
                add(SupportChatListItem.Title(R.string.supportchatlist_active))
                addAll(activeItems.map { mapToChatItem(it, idsToHighlight) })
            }
            if (archivedItems.isNotEmpty()) {
                add(SupportChatListItem.Title(R.string.supportchatlist_archived))
                addAll(archivedItems.map { mapToChatItem(it, idsToHighlight) })
            }
        }
    }

    private fun mapToChatItem(
        pair: Pair<SupportChat, SupportChatMessage>,
        idsToHighlight: List<String>
    ) = SupportChatListItem.Chat(
        title = pair.first.title?.let { TextResource.fromText(it) }
            ?: TextResource.fromStringId(R.string.supportchatlist_support_chat),
        body = mapChatBody(pair.second),
        timestamp = if (pair.first.supportCaseStatus != SupportCaseStatus.UNDEFINED) {
            differenceFromTodayTimelineFormatter.format(pair.first.updatedAt)
        } else {
            null
        },
        isUnread = pair.first.read.not(),

        isArchived = pair.first.supportCaseStatus == SupportCaseStatus.ARCHIVED,
        isHighlighted = idsToHighlight.contains(pair.first.supportCaseId),
        supportCaseId = pair.first.supportCaseId,
        supportCaseStatus = pair.first.supportCaseStatus,
    )

    private fun mapChatBody(message: SupportChatMessage): TextResource? = when (message.format) {
        MessageFormat.PLAIN_TEXT -> TextResource.fromText(message.message)
        MessageFormat.HTML -> TextResource.fromText(htmlFormatter.stripHtml(message.message))
        // Markdown messages get no preview body.
        MessageFormat.MARKDOWN -> null
    }
}
