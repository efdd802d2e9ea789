/*
 * Builds a GenericInboxListItem from a domain InboxItem. Id, type, status and subject pass
 * straight through, while the icon and title come from the item's resources. The creation time is
 * formatted relative to today. Both the caption state and the failure flag depend on the action
 * status.
 */
package com.soldevik.guestapp.features.home.inbox.list.ui.items

import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.enums.inbox.InboxItemType
import com.soldevik.formatter.timeline.DifferenceFromTodayTimelineFormatter
import com.soldevik.inbox.list.ui.getResources
import com.soldevik.inbox.models.InboxItem

class InboxListItemMapperImpl(
    private val differenceFromTodayTimelineFormatter: DifferenceFromTodayTimelineFormatter,
) : InboxListItemMapper {

    override fun map(inboxItem: InboxItem): InboxListItem {
        val inboxItemResources = inboxItem.getResources()

        return InboxListItem.GenericInboxListItem(
            inboxItemId = inboxItem.itemId,
            inboxItemType = inboxItem.type,
            status = inboxItem.status,
            icon = inboxItemResources.icon,
            title = inboxItemResources.titleId,
            subtitle = inboxItem.subject,
            dateTime = differenceFromTodayTimelineFormatter.format(inboxItem.createdAt),
            indicativeCaptionState = mapIndicativeCaptionState(inboxItem),
            hasFailedAction = inboxItem.actionStatus == InboxActionStatus.FAILED
        )
    }

    /**
     * The leave-feedback caption is shown only for a type in FEEDBACK_INBOX_TYPES whose action
     * status is neither EXECUTED nor FAILED. For example, a CHECK_OUT_FEEDBACK item with a FAILED
     * action gets HIDDEN, while hasFailedAction is set to true.
     */
    private fun mapIndicativeCaptionState(inboxItem: InboxItem): IndicativeCaptionState =
        when {
            isFeedbackItem(inboxItem) && isFeedbackNotSent(inboxItem) -> IndicativeCaptionState.LEAVE_FEEDBACK_SHOWN
            else -> IndicativeCaptionState.HIDDEN
        }

    private fun isFeedbackItem(inboxItem: InboxItem): Boolean =
        FEEDBACK_INBOX_TYPES.contains(inboxItem.type)

    private fun isFeedbackNotSent(inboxItem: InboxItem): Boolean =
        !FEEDBACK_NOT_SENT_STATUSES.contains(inboxItem.actionStatus)

    companion object {

        // The item types treated as feedback items when choosing the caption state.
        val FEEDBACK_INBOX_TYPES = setOf(
            InboxItemType.MIDDLE_STAY_FEEDBACK,
            InboxItemType.CHECK_OUT_FEEDBACK,
            InboxItemType.CHECK_IN_FEEDBACK,
            InboxItemType.CLEANING_FEEDBACK,
            InboxItemType.TASK_FEEDBACK,
            InboxItemType.NPS_FEEDBACK,
            InboxItemType.OVERALL_FEEDBACK,
        )

        // Action statuses that hide the caption. Every other status leaves it shown for feedback
        // types.
        val FEEDBACK_NOT_SENT_STATUSES = setOf(
            InboxActionStatus.EXECUTED,
            InboxActionStatus.FAILED,
        )
    }
}
