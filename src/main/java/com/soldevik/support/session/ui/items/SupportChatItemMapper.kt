/*
 * Builds the flat list of chat UI items from messages, tasks, inbox items and any pending
 * follow-up. map wraps each source in a SortableChatItem and sorts messages, unlinked tasks and
 * the follow-up by timestamp. It then slots each task that is tied to a message in after that
 * message. The result is grouped by local date, and each group is headed by a Date item and
 * expanded into message, attachment, failure, task box or follow-up items. Message times use the
 * device time zone from timezoneProvider, while non-cleaning task descriptions use the property
 * time zone passed to map.
 */
package com.soldevik.support.session.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.label.BgLabelStyle
import com.soldevik.formatter.duration.DurationFormatter
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.filesize.FilesizeFormatter
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.inbox.models.InboxItem
import com.soldevik.support.R
import com.soldevik.support.chat.arch.viewmodel.OnFollowUpCreationContext
import com.soldevik.support.chat.ui.ChatAttachmentStyle
import com.soldevik.support.chat.ui.MessageUiState
import com.soldevik.support.chat.ui.MessageUiType
import com.soldevik.support.chat.ui.items.getTitle as getDayOfWeekTitle
import com.soldevik.support.cleaning.models.CleaningTimeFrame
import com.soldevik.support.cleaning.models.Day
import com.soldevik.support.cleaning.models.PeriodicalFrequencyType
import com.soldevik.support.session.arch.local.VideoDurationProvider
import com.soldevik.support.session.arch.viewmodel.SelectedAttachment
import com.soldevik.support.session.models.FAILED_MESSAGE_STATUSES
import com.soldevik.support.session.models.MessageFormat
import com.soldevik.support.session.models.MessageStatus
import com.soldevik.support.session.models.MessageType
import com.soldevik.support.session.models.SupportChatAttachment
import com.soldevik.support.session.models.SupportChatMessage
import com.soldevik.support.task.models.Task
import com.soldevik.support.task.models.TaskGroupType
import com.soldevik.support.task.models.TaskStatus
import com.soldevik.support.task.models.STATUSES_TO_SHOW_IN_TASK_LIST
import com.soldevik.support.task.models.getStatusResources
import com.soldevik.support.task.models.title
import com.soldevik.support.task.models.hasNullDates
import com.soldevik.timezone.TimezoneProvider

import java.util.TimeZone

import org.threeten.bp.LocalDate

class SupportChatItemMapper(
    private val timezoneProvider: TimezoneProvider,
    private val timeFormatter: TimeFormatter,
    private val durationProvider: VideoDurationProvider,
    private val durationFormatter: DurationFormatter,
    private val filesizeFormatter: FilesizeFormatter,
    private val dateFormatter: DateFormatter,
    private val currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
) {
    /**
     * Tasks linked to a message are kept out of the sort and inserted afterwards, so each one sits
     * directly after its message even when other items share that timestamp.
     */
    fun map(
        messagesWithAttachments: List<Pair<SupportChatMessage, List<SupportChatAttachment>>>,
        tasks: List<Task>,
        inboxItems: List<InboxItem>,
        onFollowUpCreationContext: OnFollowUpCreationContext,
        propertyTimeZone: TimeZone,
        isCleaningChat: Boolean,
        cleaningTimeFrame: CleaningTimeFrame,
        configurationCleaningDays: List<Day>,
    ): List<ChatItem> {
        val messageItems = messagesWithAttachments.map { it.toSortableChatItem() }
        // A task is shown only when hasNullDates is false and its status is in
        // STATUSES_TO_SHOW_IN_TASK_LIST; every other task is dropped before sorting.
        val taskItems = tasks
            .filter { !it.hasNullDates }
            .filter { it.status in STATUSES_TO_SHOW_IN_TASK_LIST }
            .map { it.toSortableChatItem(messagesWithAttachments, inboxItems) }
        // associatedMessageId is non-null only when a message for the task's newest inbox item was
        // found. The first list goes to injection, and the second is sorted by its own timestamp.
        val (tasksWithMessageId, tasksWithoutMessageId) = taskItems.partition { it.associatedMessageId != null }
        // This is a list of zero or one element, so it concatenates with + below and adds nothing
        // when there is no follow-up data.
        val followUpItem = onFollowUpCreationContext.toSortableChatItem()
        // sortedBy is stable: on equal timestamps, messages stay before unlinked tasks, and those
        // stay before the follow-up, in concatenation order.
        val sortableItems = (messageItems + tasksWithoutMessageId + followUpItem)
            .sortedBy { it.timestamp }
        val sortedItems = injectTaskBoxesWithWithAssociatedMessageId(
            tasks = tasksWithMessageId,
            alreadySortedItems = sortableItems,
        )
        // groupBy keeps the order in which each date first appears, and toLocalDate uses each
        // timestamp's own zone. A message at 23:30 and another at 00:10 the next day therefore get
        // two Date headers.
        val itemsByDate = sortedItems.groupBy { it.timestamp.toLocalDate() }
        // For a date D1 with two messages and a date D2 with one task, the output is Date(D1), the
        // items of both D1 messages, Date(D2), then the TaskBox.
        return itemsByDate.flatMap { (date, items) ->
            listOf(date.toDateItem()) +
                items.toChatItem(
                    propertyTimeZone,
                    isCleaningChat,
                    cleaningTimeFrame,
                    configurationCleaningDays,
                )
        }
    }

    // Places each task right after its associated message, or at the start if that message is missing
    private fun injectTaskBoxesWithWithAssociatedMessageId(
        tasks: List<SortableChatItem.SortableTask>,
        alreadySortedItems: List<SortableChatItem>,
    ): List<SortableChatItem> {
        val result = alreadySortedItems.toMutableList()
        tasks.forEach { task ->
            val associatedMessageId = task.associatedMessageId!!
            val indexToInsertAt = result.indexOfLast {
                (it as? SortableChatItem.SortableMessage)?.messagesWithAttachments?.first?.id ==
                    associatedMessageId
            }
            // Each insert goes right after the message, so two tasks for the same message end up
            // in reverse of their order in tasks.
            result.add(indexToInsertAt + 1, task)
        }
        return result
    }

    /**
     * Expands each sorted item into one or more ChatItems; the time zone and cleaning arguments
     * are only used for task boxes and the follow-up.
     */
    private fun List<SortableChatItem>.toChatItem(
        propertyTimeZone: TimeZone,
        isCleaningChat: Boolean,
        cleaningTimeFrame: CleaningTimeFrame,
        configurationCleaningDays: List<Day>,
    ) = this.flatMap { item ->
        when (item) {
            is SortableChatItem.SortableMessage -> {
                // A message yields its bubble, then one item per attachment in list order, then a
                // FailedToSendMessage only when its status failed.
                val (message, attachments) = item.messagesWithAttachments
                listOf(message.mapMessage()) +
                    attachments.map { it.mapAttachment(message) } +
                    listOfNotNull(message.mapFailedToSendMessage())
            }
            is SortableChatItem.SortableTask -> listOf(
                item.task.mapToTaskBox(
                    propertyTimeZone,
                    cleaningTimeFrame,
                    configurationCleaningDays,
                ),
            )
            is SortableChatItem.SortableFollowUpCreationContext -> {
                (item.followUpCreationData as OnFollowUpCreationContext).mapToItems(
                    isCleaningChat,
                )
            }
        }
    }

    /**
     * The time is formatted in the device's current time zone from timezoneProvider, not in the
     * property time zone used for task boxes.
     */
    private fun SupportChatMessage.mapMessage(): Message = Message(
        text = TextResource.fromText(this.message),
        messageType = this.type.mapToMessageUiType(),
        messageFormat = this.format,
        timestamp = timeFormatter.formatTime(this.timestamp, timezoneProvider.currentTimezone),
        state = this.status.mapToMessageState(),
    )

    /**
     * The attachment kind is chosen by contentType prefix, checked case-sensitively: image first,
     * then video, and anything else becomes a File with a formatted size. Style and side follow
     * the owning message's status and type.
     */
    private fun SupportChatAttachment.mapAttachment(
        message: SupportChatMessage,
    ): MessageAttachment = when {
        this.contentType.startsWith(prefix = "image/") -> MessageAttachment.Image(
            chatAttachmentStyle = message.status.mapToChatAttachmentStyle(),
            messageType = message.type.mapToMessageUiType(),
            fileUri = this.contentUrl,
            fileName = this.filename,
            thumbnailUri = this.thumbnailUrl,
        )
        this.contentType.startsWith(prefix = "video/") -> MessageAttachment.Video(
            chatAttachmentStyle = message.status.mapToChatAttachmentStyle(),
            messageType = message.type.mapToMessageUiType(),
            fileUri = this.contentUrl,
            fileName = this.filename,
            thumbnailUri = this.thumbnailUrl,
            duration = durationProvider.getDuration(this.contentUrl)?.let { millis ->
                val seconds = (millis / 1_000L).toInt()
                durationFormatter.format(totalSeconds = seconds)
            },
        )
        else -> MessageAttachment.File(
            chatAttachmentStyle = message.status.mapToChatAttachmentStyle(),
            messageType = message.type.mapToMessageUiType(),
            fileUri = this.contentUrl,
            fileName = this.filename,
            size = filesizeFormatter.format(this.fileSize),
        )
    }

    /**
     * Adds a separate failure marker, keyed by message id, only for statuses in
     * FAILED_MESSAGE_STATUSES.
     */
    private fun SupportChatMessage.mapFailedToSendMessage(): FailedToSendMessage? {
        return if (status in FAILED_MESSAGE_STATUSES) {
            FailedToSendMessage(messageId = id)
        } else {
            null
        }
    }

    /**
     * These when blocks have no else, so a new MessageType or MessageStatus value stops
     * compilation until it is mapped here.
     */
    private fun MessageType.mapToMessageUiType(): MessageUiType = when (this) {
        MessageType.INCOMING -> MessageUiType.INCOMING
        MessageType.OUTGOING -> MessageUiType.OUTGOING
    }

    /**
     * Both failure statuses collapse into one FAILED UI state.
     */
    private fun MessageStatus.mapToMessageState(): MessageUiState = when (this) {
        MessageStatus.FAILED_ZENDESK, MessageStatus.FAILED_GUEST_APP -> MessageUiState.FAILED
        MessageStatus.SENT -> MessageUiState.SENT
        MessageStatus.SENDING -> MessageUiState.SENDING
    }

    /**
     * While a message is still sending, its attachments show as LOADING.
     */
    private fun MessageStatus.mapToChatAttachmentStyle(): ChatAttachmentStyle = when (this) {
        MessageStatus.FAILED_ZENDESK, MessageStatus.FAILED_GUEST_APP -> ChatAttachmentStyle.FAILED
        MessageStatus.SENT -> ChatAttachmentStyle.SENT
        MessageStatus.SENDING -> ChatAttachmentStyle.LOADING
    }

    /**
     * The header text takes no time zone, because the date was already derived from each item's
     * timestamp.
     */
    private fun LocalDate.toDateItem() = Date(
        text = dateFormatter.formatDate(
            date = this,
            format = DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR,
        ),
    )

    /**
     * Only CLEANING tasks get the cleaning layout with its own status and description rules; every
     * other group type uses the generic box.
     */
    private fun Task.mapToTaskBox(
        propertyTimeZone: TimeZone,
        cleaningTimeFrame: CleaningTimeFrame,
        configurationCleaningDays: List<Day>,
    ): TaskBox = when (groupType) {
        TaskGroupType.CLEANING -> mapCleaningTaskBox(
            cleaningTimeFrame,
            configurationCleaningDays,
        )
        else -> mapNonCleaningTaskBox(propertyTimeZone)
    }

    /**
     * The title comes from the group type, and the status text and label style come from
     * getStatusResources; these boxes are always enabled.
     */
    private fun Task.mapNonCleaningTaskBox(
        propertyTimeZone: TimeZone,
    ): TaskBox {
        val statusResources = status.getStatusResources()
        return TaskBox(
            title = groupType.title.stringId,
            description = mapNonCleaningTaskDescription(propertyTimeZone),
            status = statusResources.textResId,
            bgLabelStyle = statusResources.bgLabelStyle,
            task = this,
            enabled = true,
        )
    }

    /**
     * Requires from to be non-null. Both date and time are formatted in propertyTimeZone and
     * appended, date first, to a builder created with ", ".
     */
    private fun Task.mapNonCleaningTaskDescription(propertyTimeZone: TimeZone): TextResource {
        val date = dateFormatter.formatDate(
            date = this.from!!,
            format = DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR,
            timeZone = propertyTimeZone,
        )
        val time = timeFormatter.formatTime(this.from!!, propertyTimeZone)
        return TextResource
            .builder(", ")
            .append(date)
            .append(time)
    }

    private fun Task.mapCleaningTaskBox(
        cleaningTimeFrame: CleaningTimeFrame,
        configurationCleaningDays: List<Day>,
    ): TaskBox {
        // A CLEANING task without cleaningTaskDetails throws here. A missing frequency marks the
        // cleaning as ad hoc, which changes both the status text and the description.
        val details = cleaningTaskDetails!!
        val isAdHoc = details.frequency == null
        val (statusResourceId, statusStyle) = mapCleaningStatus(status, isAdHoc)
        // A PENDING cleaning task gets a disabled box.
        return TaskBox(
            title = R.string.support_chat_task_box_title_cleaning,
            description = mapCleaningDescription(
                status = status,
                isAdHoc = isAdHoc,
                instances = details.instances,
                cleaningTimeFrame = cleaningTimeFrame,
                days = details.days,
                type = details.frequency?.type,
                configurationCleaningDays = configurationCleaningDays,
            ),
            status = statusResourceId,
            bgLabelStyle = statusStyle,
            task = this,
            enabled = status != TaskStatus.PENDING,
        )
    }

    /**
     * Returns null when there is nothing to show: an ad hoc task with no instances, or a
     * periodical task with no days.
     */
    private fun mapCleaningDescription(
        status: TaskStatus,
        isAdHoc: Boolean,
        instances: List<LocalDate>,
        cleaningTimeFrame: CleaningTimeFrame,
        days: List<Day>,
        type: PeriodicalFrequencyType?,
        configurationCleaningDays: List<Day>,
    ): TextResource? {
        // For pending cleaning, we want to show a temporary string instead
        if (status == TaskStatus.PENDING) {
            return TextResource.fromStringId(R.string.support_chat_task_box_status_processing_the_request)
        }

        // Both times come from the configured time frame, formatted without a time zone argument,
        // and are shared by both description forms.
        val fromTime = timeFormatter.formatTime(time = cleaningTimeFrame.from)
        val toTime = timeFormatter.formatTime(time = cleaningTimeFrame.to)
        return if (isAdHoc) {
            fromTime.mapAdhocCleaningDescription(instances, toTime)
        } else {
            fromTime.mapPeriodicalCleaningDescription(toTime, configurationCleaningDays, type, days)
        }
    }

    private fun mapCleaningStatus(
        taskStatus: TaskStatus,
        isAdHoc: Boolean,
    ): Pair<Int, BgLabelStyle> {
        // Apart from SCHEDULED_ASSIGNED, all other statuses follow the same logic
        if (taskStatus != TaskStatus.SCHEDULED_ASSIGNED) {
            val statusResources = taskStatus.getStatusResources()
            return statusResources.textResId to statusResources.bgLabelStyle
        }

        // For SCHEDULED_ASSIGNED the label depends on frequency: ad hoc shows the scheduled text
        // with SUCCESS, and periodical shows the repeats text with INFORMATIVE.
        return if (isAdHoc) {
            R.string.support_chat_task_box_status_scheduled to BgLabelStyle.SUCCESS
        } else {
            R.string.support_chat_task_box_status_repeats to BgLabelStyle.INFORMATIVE
        }
    }

    /**
     * The receiver is the formatted start time. Only the first instance date is shown, so a task
     * with several instances still shows one date.
     */
    private fun String.mapAdhocCleaningDescription(
        instances: List<LocalDate>,
        toTime: String,
    ): TextResource? {
        val firstInstance = instances.firstOrNull() ?: return null
        return TextResource.fromStringId(
            R.string.support_chat_task_box_cleaning_description,
            dateFormatter.formatDate(
                date = firstInstance,
                format = DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR,
            ),
            this,
            toTime,
        )
    }

    /**
     * Uses the same description string as the ad hoc case, with a frequency text in place of the
     * date.
     */
    private fun String.mapPeriodicalCleaningDescription(
        toTime: String,
        configurationCleaningDays: List<Day>,
        type: PeriodicalFrequencyType?,
        days: List<Day>,
    ): TextResource? {
        if (days.isEmpty()) return null

        return TextResource.fromStringId(
            R.string.support_chat_task_box_cleaning_description,
            mapPeriodicalFrequency(configurationCleaningDays, type, days),
            this,
            toTime,
        )
    }

    private fun mapPeriodicalFrequency(
        configurationCleaningDays: List<Day>,
        type: PeriodicalFrequencyType?,
        days: List<Day>,
    ): TextResource {
        // When the task's days cover every configured cleaning day, the text is every day. For
        // example, configured Monday to Friday and task days Monday to Saturday take this branch.
        // An empty configurationCleaningDays list always does.
        if (days.containsAll(configurationCleaningDays)) {
            return TextResource.fromStringId(R.string.support_chat_task_box_cleaning_frequency_every_day)
        }

        // With one day the argument is that day's name; otherwise it is the day count as text, so
        // two days give "2" with quantity 2.
        val singleDayText = if (days.size == 1) {
            TextResource.fromStringId(days.first().dayOfWeek.getDayOfWeekTitle().titleId)
        } else {
            TextResource.fromText(days.size.toString())
        }

        return TextResource.fromPluralStringId(
            if (type == PeriodicalFrequencyType.WEEKLY) {
                R.plurals.support_chat_task_box_cleaning_frequency_weekly
            } else {
                R.plurals.support_chat_task_box_cleaning_frequency_bi_weekly
            },
            days.size,
            singleDayText,
        )
    }

    /**
     * Builds the local follow-up in this order: an incoming intro message unless this is a
     * cleaning chat, the user's message if any, the selected attachments, then
     * FailedToCreateFollowUp when the status failed.
     */
    private fun OnFollowUpCreationContext.mapToItems(
        isCleaningChat: Boolean,
    ): List<ChatItem> {
        if (this is OnFollowUpCreationContext.NoData) return emptyList()
        // After the NoData return, this cast lets the code read Data fields; a receiver of any
        // other type would throw ClassCastException.
        this as OnFollowUpCreationContext.Data
        val items = mutableListOf<ChatItem>()
        if (!isCleaningChat) {
            // The intro is timestamped with initialIncomingTimestamp, the same value the follow-up
            // is sorted by.
            items += Message(
                text = TextResource.fromStringId(R.string.support_chat_follow_up_intro_message),
                messageType = MessageUiType.INCOMING,
                messageFormat = MessageFormat.PLAIN_TEXT,
                timestamp = timeFormatter.formatTime(
                    date = initialIncomingTimestamp,
                    timeZone = timezoneProvider.currentTimezone,
                ),
                state = MessageUiState.SENT,
            )
        }
        userMessage?.let {
            // The user's message is timestamped with the current time rather than a stored one,
            // and a null messageStatus shows it as FAILED.
            items += Message(
                text = TextResource.fromText(it),
                messageType = MessageUiType.OUTGOING,
                messageFormat = MessageFormat.PLAIN_TEXT,
                timestamp = timeFormatter.formatTime(
                    date = currentZonedDateTimeProvider.currentZonedDateTime,
                    timeZone = timezoneProvider.currentTimezone,
                ),
                state = messageStatus?.mapToMessageState() ?: MessageUiState.FAILED,
            )
        }
        // A null messageStatus marks every selected attachment FAILED; one style is applied to all
        // of them.
        val chatAttachmentStyle = messageStatus?.mapToChatAttachmentStyle()
            ?: ChatAttachmentStyle.FAILED
        selectedAttachments.forEach {
            items += it.mapAttachment(state = chatAttachmentStyle)
        }
        if (messageStatus in FAILED_MESSAGE_STATUSES) {
            items += FailedToCreateFollowUp
        }
        return items
    }

    /**
     * Selected attachments are always outgoing. duration and sizeFormatted are passed through
     * without calling the duration provider or any formatter.
     */
    private fun SelectedAttachment.mapAttachment(state: ChatAttachmentStyle): MessageAttachment {
        return when (this) {
            is SelectedAttachment.Video -> MessageAttachment.Video(
                chatAttachmentStyle = state,
                messageType = MessageUiType.OUTGOING,
                fileUri = filePath,
                fileName = fileName,
                thumbnailUri = thumbnailUri,
                duration = duration,
            )
            is SelectedAttachment.File -> MessageAttachment.File(
                chatAttachmentStyle = state,
                messageType = MessageUiType.OUTGOING,
                fileUri = filePath,
                fileName = fileName,
                size = sizeFormatted,
            )
            is SelectedAttachment.Image -> MessageAttachment.Image(
                chatAttachmentStyle = state,
                messageType = MessageUiType.OUTGOING,
                fileUri = filePath,
                fileName = fileName,
                thumbnailUri = thumbnailUri,
            )
        }
    }
}

private fun Pair<SupportChatMessage, List<SupportChatAttachment>>.toSortableChatItem() =
    SortableChatItem.SortableMessage(this)

/**
 * Only the newest matching inbox item is tried. If no message carries its itemId, older inbox
 * items for the task are not searched, and the task keeps no message.
 */
private fun Task.toSortableChatItem(
    messagesWithAttachments: List<Pair<SupportChatMessage, List<SupportChatAttachment>>>,
    inboxItems: List<InboxItem>
): SortableChatItem.SortableTask {
    // The task is placed at the message of its most recent inbox item, if any
    val associatedMessage = inboxItems.asSequence()
        .filter { it.taskId == this.id }
        .maxByOrNull { it.createdAt }
        ?.let { inboxItem ->
            messagesWithAttachments.find { it.first.inboxItemId == inboxItem.itemId }
        }
        ?.first
    // A task without an associated message is sorted by updatedAt. A task with one takes that
    // message's timestamp, which also decides its date group.
    return SortableChatItem.SortableTask(
        this,
        associatedMessage?.id,
        associatedMessage?.timestamp ?: this.updatedAt
    )
}

/**
 * Returns a list rather than a nullable item, so map can add it with + whether or not there is
 * follow-up data.
 */
private fun OnFollowUpCreationContext.toSortableChatItem(): List<SortableChatItem.SortableFollowUpCreationContext> =
    if (this is OnFollowUpCreationContext.Data) {
        listOf(SortableChatItem.SortableFollowUpCreationContext(this))
    } else {
        emptyList()
    }
