package com.soldevik.support.landing.ui.items

import com.soldevik.collections.addIfNotNull
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.label.BgLabelStyle
import com.soldevik.guestapp.core.clock.date.CurrentLocalDateProvider
import com.soldevik.guestapp.core.clock.ext.isAfterOrEqualTo
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.logger.Logger
import com.soldevik.support.R
import com.soldevik.support.cleaning.models.CleaningConfiguration
import com.soldevik.support.cleaning.models.CleaningTimeFrame
import com.soldevik.support.models.CleaningChat
import com.soldevik.support.task.models.EXCLUDED_GROUPS
import com.soldevik.support.task.models.Task
import com.soldevik.support.task.models.TaskGroupType
import com.soldevik.support.task.models.TaskStatus
import com.soldevik.support.task.models.hasNullDates
import com.soldevik.support.task.models.isCleaning
import com.soldevik.support.task.models.statusResources
import com.soldevik.support.task.models.title
import org.threeten.bp.LocalDate
import java.util.TimeZone

class SupportItemMapper(
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val timeFormatter: TimeFormatter,
    private val dateFormatter: DateFormatter,
    private val logger: Logger
) {

    private val tag = this::class.java.simpleName

    fun map(
        unreadChatsCount: Int,
        cleaningChats: List<CleaningChat>,
        cleaningConfiguration: CleaningConfiguration,
        tasks: List<Task>,
        propertyTimeZone: TimeZone
    ): List<SupportItem> {
        val supportItems = mutableListOf<SupportItem>()
        // With no configuration, the default time frame is used for every cleaning task
        // description.
        val cleaningTimeFrame = cleaningConfiguration.configuration?.timeFrame
            ?: CleaningTimeFrame.DEFAULT
        val unreadCleaningChatsCount = cleaningChats.count { !it.supportChat.read }
        // The incoming total includes unread cleaning chats, so these are subtracted to leave the
        // general support chat count. For example, 5 unread in total with 2 unread cleaning chats
        // gives 3.
        val unreadChatCount = unreadChatsCount - unreadCleaningChatsCount
        supportItems.add(
            supportChatItem(unreadChatCount)
        )
        supportItems.addIfNotNull(
            cleaningItem(unreadCleaningChatsCount, cleaningChats, cleaningConfiguration)
        )

        // The first list holds cleaning tasks and the second holds everything else. Only
        // scheduled-assigned or pending tasks with dates, outside the excluded groups, are kept.
        val (cleaningTasks, actionableTasks) = tasks
            .filter {
                it.status in setOf(
                    TaskStatus.SCHEDULED_ASSIGNED,
                    TaskStatus.PENDING
                )
            }
            .filter { !it.hasNullDates }
            .filter { it.groupType !in EXCLUDED_GROUPS }
            .partition { it.isCleaning }

        val actionableTaskItems = actionableTasks
            .sortedBy { it.from }
            .map { task -> mapTask(task, propertyTimeZone) }

        val cleaningTaskItems = cleaningTasks
            .sortedBy { it.createdAt }
            .mapNotNull { task -> mapCleaningTask(task, cleaningTimeFrame) }

        // Non-cleaning tasks, ordered by start time, always come before cleaning tasks, ordered by
        // creation time.
        val taskItems = actionableTaskItems + cleaningTaskItems
        // The section title is added only when at least one task item survives mapping. Cleaning
        // tasks dropped for having no instances do not count.
        if (taskItems.isNotEmpty()) {
            supportItems.add(SupportItem.ScheduledTasksTitle)
            supportItems.addAll(taskItems)
        }

        return supportItems
    }

    private fun supportChatItem(unreadChatCount: Int): SupportItem.SupportChatPrompt {
        val (value, body) = when {
            // Zero or negative counts show no badge value. A negative count can arise from the
            // subtraction in map.
            unreadChatCount <= 0 -> {
                return SupportItem.SupportChatPrompt(
                    body = TextResource.fromStringId(R.string.support_item_support_chat_body),
                    counter = null
                )
            }
            else -> {
                unreadChatCount.toString() to TextResource.fromPluralStringId(
                    R.plurals.support_item_body_unread_item,
                    unreadChatCount,
                    unreadChatCount
                )
            }
        }

        return SupportItem.SupportChatPrompt(
            counter = value,
            body = body
        )
    }

    private fun cleaningItem(
        unreadCleaningChatsCount: Int,
        cleaningChats: List<CleaningChat>,
        cleaningConfiguration: CleaningConfiguration
    ): SupportItem? {
        // The cleaning entry is hidden only when there are no cleaning chats and cleaning is also
        // disabled. Either condition alone keeps it.
        if (cleaningChats.isEmpty() && !cleaningConfiguration.enabled) return null

        val (value, body) = when {
            unreadCleaningChatsCount <= 0 -> {
                return SupportItem.CleaningPrompt(
                    body = TextResource.fromStringId(R.string.support_item_cleaning_body),
                    counter = null
                )
            }
            else -> {
                unreadCleaningChatsCount.toString() to TextResource.fromPluralStringId(
                    R.plurals.support_item_body_unread_item,
                    unreadCleaningChatsCount,
                    unreadCleaningChatsCount
                )
            }
        }

        return SupportItem.CleaningPrompt(
            counter = value,
            body = body
        )
    }

    private fun mapTask(task: Task, timeZone: TimeZone): SupportItem.Task {
        val description = mapDescription(task, timeZone)
        val taskStatusResources = task.status.statusResources

        return SupportItem.Task(
            id = task.id,
            title = TextResource.fromStringId(task.groupType.title.stringId),
            description = description,
            status = TextResource.fromStringId(taskStatusResources.textResId),
            statusLabelStyle = taskStatusResources.bgLabelStyle,
            enabled = true
        )
    }

    private fun mapDescription(task: Task, timeZone: TimeZone): TextResource {
        val dateFormat = DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR
        // Both !! assertions rely on map having already dropped tasks where hasNullDates is true.
        // Calling this from anywhere else can throw.
        val fromDate = task.from!!
        val toDate = task.to!!

        return TextResource.fromStringId(
            R.string.support_task_description,
            dateFormatter.formatDate(fromDate, dateFormat, timeZone),
            timeFormatter.formatTime(fromDate, timeZone),
            timeFormatter.formatTime(toDate, timeZone)
        )
    }

    private fun mapCleaningTask(
        task: Task,
        cleaningTimeFrame: CleaningTimeFrame
    ): SupportItem.Task? {
        // A pending cleaning task needs no details or instances and is shown as non-clickable.
        if (task.status == TaskStatus.PENDING) return mapPendingCleaningTask(task)

        // Only non-pending cleaning tasks reach this point, and they are expected to carry
        // cleaning details. A null here throws.
        val cleaningTaskDetails = task.cleaningTaskDetails!!
        // A task with no frequency is treated as a one-off, and a task with a frequency is shown
        // as repeating.
        val adHoc = cleaningTaskDetails.frequency == null
        val statusLabelStyle = if (adHoc) BgLabelStyle.SUCCESS else BgLabelStyle.INFORMATIVE
        val statusLabel = if (adHoc) {
            R.string.support_chat_task_box_status_scheduled
        } else {
            R.string.support_chat_task_box_status_repeats
        }
        val currentLocalDate = currentLocalDateProvider.currentLocalDate
        // Picks the first instance in list order that falls today or later. If every instance is
        // in the past, it falls back to the last one. It is null only when the instance list is
        // empty.
        val nextInstance = cleaningTaskDetails.instances.find { date ->
            date.isAfterOrEqualTo(currentLocalDate)
        } ?: cleaningTaskDetails.instances.lastOrNull()

        // A scheduled cleaning task with no instances is logged and dropped rather than shown
        // without a date.
        if (nextInstance == null) {
            logger.warning(tag, "Received SCHEDULED_ASSIGNED cleaning task with no instances")
            return null
        }

        return SupportItem.Task(
            id = task.id,
            title = TextResource.fromStringId(TaskGroupType.CLEANING.title.stringId),
            description = mapCleaningDescription(adHoc, nextInstance, cleaningTimeFrame),
            status = TextResource.fromStringId(statusLabel),
            statusLabelStyle = statusLabelStyle,
            enabled = true
        )
    }

    private fun mapCleaningDescription(
        adHoc: Boolean,
        nextInstance: LocalDate,
        cleaningTimeFrame: CleaningTimeFrame
    ): TextResource {
        val dateFormat = DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR
        // Instances are dates without a time, so no property time zone is applied. The times come
        // from the shared cleaning time frame, not from the task.
        val cleaningDate = dateFormatter.formatDate(nextInstance, dateFormat)
        val timeFrameFrom = timeFormatter.formatTime(cleaningTimeFrame.from)
        val timeFrameTo = timeFormatter.formatTime(cleaningTimeFrame.to)
        // One-off cleanings reuse the same description string as regular tasks.
        val textResId = if (adHoc) {
            R.string.support_task_description
        } else {
            R.string.support_task_upcoming_description
        }
        return TextResource.fromStringId(
            textResId,
            cleaningDate,
            timeFrameFrom,
            timeFrameTo
        )
    }

    private fun mapPendingCleaningTask(task: Task) = SupportItem.Task(
        id = task.id,
        title = TextResource.fromStringId(TaskGroupType.CLEANING.title.stringId),
        description = TextResource.fromStringId(
            R.string.support_chat_task_box_status_processing_the_request
        ),
        status = TextResource.fromStringId(
            R.string.support_chat_task_box_status_pending
        ),
        statusLabelStyle = BgLabelStyle.ALERT,
        enabled = false
    )
}
