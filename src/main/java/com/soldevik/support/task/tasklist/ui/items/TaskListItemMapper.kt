/*
 * Turns a list of tasks into task-list rows for display. map drops tasks excluded by hasNullDates
 * or with a status outside STATUSES_TO_SHOW_IN_TASK_LIST, sorts the rest by start and moves
 * cancelled ones to the end. Each task then becomes a TaskBox through a cleaning or non-cleaning
 * path. Non-cleaning rows show the task's own dates in the property time zone. Cleaning rows show
 * the shared cleaning time frame plus an ad hoc date or a periodical frequency.
 */
package com.soldevik.support.task.tasklist.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.label.BgLabelStyle
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.support.R
import com.soldevik.support.chat.ui.items.getTitle
import com.soldevik.support.cleaning.models.CleaningTimeFrame
import com.soldevik.support.cleaning.models.Day
import com.soldevik.support.cleaning.models.PeriodicalFrequencyType
import com.soldevik.support.task.models.Task
import com.soldevik.support.task.models.TaskGroupType
import com.soldevik.support.task.models.getTitle
import com.soldevik.support.task.models.hasNullDates
import com.soldevik.support.task.models.STATUSES_TO_SHOW_IN_TASK_LIST
import com.soldevik.support.task.models.TaskStatus
import com.soldevik.support.task.models.getStatusResources
import org.threeten.bp.LocalDate
import java.util.TimeZone

class TaskListItemMapper(private val timeFormatter: TimeFormatter, private val dateFormatter: DateFormatter) {

    /**
     * sortedBy is stable, so both partitions keep start order: A(9:00, cancelled), B(10:00),
     * C(11:00) yields B, C, A.
     */
    fun map(tasks: List<Task>, cleaningTimeFrame: CleaningTimeFrame, propertyTimeZone: TimeZone, configurationCleaningDays: List<Day>) =
        tasks
            .filterNot { it.hasNullDates }
            .filter { it.status in STATUSES_TO_SHOW_IN_TASK_LIST }
            .sortedBy { it.from }
            .let { tasks ->
                val cancelledTasks = tasks.filter { it.status == TaskStatus.CANCELLED }
                val nonCancelledTasks = tasks.filterNot { it.status == TaskStatus.CANCELLED }
                // Cancelled tasks are listed after all the others
                buildList {
                    addAll(nonCancelledTasks.map { it.mapTask(propertyTimeZone, cleaningTimeFrame, configurationCleaningDays) })
                    addAll(cancelledTasks.map { it.mapTask(propertyTimeZone, cleaningTimeFrame, configurationCleaningDays) })
                }
            }

    /**
     * The time zone only matters for non-cleaning tasks; the frame and configured days only matter
     * for cleaning tasks.
     */
    private fun Task.mapTask(propertyTimeZone: TimeZone, cleaningTimeFrame: CleaningTimeFrame, configurationCleaningDays: List<Day>): TaskListItem =
        when (groupType) {
            TaskGroupType.CLEANING -> mapCleaningTask(cleaningTimeFrame, configurationCleaningDays)
            else -> mapNonCleaningTask(propertyTimeZone)
        }

    /**
     * Non-cleaning rows are always enabled, and their status text and style come straight from the
     * shared status resources.
     */
    private fun Task.mapNonCleaningTask(propertyTimeZone: TimeZone): TaskBox {
        val description = mapNonCleaningTaskDescription(propertyTimeZone)
        val statusResources = status.getStatusResources()

        return TaskBox(
            title = groupType.getTitle().stringId,
            description = description,
            status = statusResources.textResId,
            bgLabelStyle = statusResources.bgLabelStyle,
            taskId = id,
            groupType = groupType,
            enabled = true
        )
    }

    /**
     * Both !! throw if from or to is null.
     */
    private fun Task.mapNonCleaningTaskDescription(propertyTimeZone: TimeZone): TextResource {
        val creationDateTime = from!!
        val startTime = to!!
        val createdAtDate = dateFormatter.formatDate(creationDateTime, DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR, propertyTimeZone)
        val createdAtTime = timeFormatter.formatTime(creationDateTime, propertyTimeZone)
        val endTime = timeFormatter.formatTime(startTime, propertyTimeZone)

        // from gives the date and the first time and to gives the second time, joined as "<date>,
        // 10:00 - 11:30".
        return TextResource.builder(", ")
            .append(createdAtDate)
            .append("$createdAtTime - $endTime")
    }

    /**
     * The !! throws when a cleaning task has no cleaningTaskDetails.
     */
    private fun Task.mapCleaningTask(cleaningTimeFrame: CleaningTimeFrame, configurationCleaningDays: List<Day>): TaskBox {
        val cleaningDetails = cleaningTaskDetails!!
        // A missing frequency marks a one-off cleaning; any frequency marks it as periodical.
        val isAdHoc = cleaningDetails.frequency == null

        val (statusTextResId, bgLabelStyle) = mapCleaningStatus(status, isAdHoc)
        val description = mapCleaningDescription(
            taskStatus = status,
            isAdHoc = isAdHoc,
            instances = cleaningDetails.instances,
            cleaningTimeFrame = cleaningTimeFrame,
            days = cleaningDetails.days,
            type = cleaningDetails.frequency?.type,
            configurationCleaningDays = configurationCleaningDays
        )

        return TaskBox(
            title = R.string.support_chat_task_box_title_cleaning,
            description = description,
            status = statusTextResId,
            bgLabelStyle = bgLabelStyle,
            taskId = id,
            groupType = groupType,
            enabled = status != TaskStatus.PENDING
        )
    }

    /**
     * Only SCHEDULED_ASSIGNED is relabelled, as scheduled with SUCCESS when ad hoc and as repeats
     * with INFORMATIVE when periodical; every other status uses the shared resources.
     */
    private fun mapCleaningStatus(taskStatus: TaskStatus, isAdHoc: Boolean): Pair<Int, BgLabelStyle> {
        if (taskStatus != TaskStatus.SCHEDULED_ASSIGNED) {
            val statusResources = taskStatus.getStatusResources()
            return statusResources.textResId to statusResources.bgLabelStyle
        }

        return if (isAdHoc) {
            R.string.support_chat_task_box_status_scheduled to BgLabelStyle.SUCCESS
        } else {
            R.string.support_chat_task_box_status_repeats to BgLabelStyle.INFORMATIVE
        }
    }

    private fun mapCleaningDescription(
        taskStatus: TaskStatus,
        isAdHoc: Boolean,
        instances: List<LocalDate>,
        cleaningTimeFrame: CleaningTimeFrame,
        days: List<Day>,
        type: PeriodicalFrequencyType?,
        configurationCleaningDays: List<Day>
    ): TextResource? {
        // A pending request shows only the processing text, with no date or times.
        if (taskStatus == TaskStatus.PENDING) {
            return TextResource.fromStringId(R.string.support_chat_task_box_status_processing_the_request)
        }

        // Unlike non-cleaning tasks, the frame's times are formatted without the property time
        // zone.
        val fromTimeAsString = timeFormatter.formatTime(cleaningTimeFrame.from)
        val toTimeAsString = timeFormatter.formatTime(cleaningTimeFrame.to)
        return when (isAdHoc) {
            true -> mapAdhocCleaningDescription(instances, fromTimeAsString, toTimeAsString)
            else -> mapPeriodicalCleaningDescription(fromTimeAsString, toTimeAsString, configurationCleaningDays, type, days)
        }
    }

    /**
     * Only the first instance date is shown; an empty list gives no description.
     */
    private fun mapAdhocCleaningDescription(instances: List<LocalDate>, fromTime: String, toTime: String) =
        instances.firstOrNull()?.let { cleaningDate ->
            TextResource.fromStringId(
                R.string.support_chat_task_box_cleaning_description,
                dateFormatter.formatDate(cleaningDate, DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR),
                fromTime, toTime
            )
        }

    private fun mapPeriodicalCleaningDescription(fromTime: String, toTime: String, configurationCleaningDays: List<Day>, type: PeriodicalFrequencyType?, days: List<Day>): TextResource? {
        // A periodical cleaning with no days gets no description at all.
        if (days.isEmpty()) return null

        return TextResource.fromStringId(
            R.string.support_chat_task_box_cleaning_description,
            mapPeriodicalFrequency(configurationCleaningDays, type, days),
            fromTime, toTime
        )
    }

    /**
     * The result fills the first placeholder of the cleaning description, ahead of the two times.
     */
    private fun mapPeriodicalFrequency(configurationCleaningDays: List<Day>, type: PeriodicalFrequencyType?, days: List<Day>): TextResource {
        val cleaningEveryDayTitle = TextResource.fromStringId(R.string.support_chat_task_box_cleaning_frequency_every_day)
        // Covering every configured day reads as every day, and an empty configured list also
        // lands here, because containsAll of an empty list is true.
        if (days.containsAll(configurationCleaningDays)) return cleaningEveryDayTitle

        // One day is named, for example Monday, while several are shown as their count, for
        // example "3".
        val daysText = when (days.size) {
            1 -> TextResource.fromStringId(days.first().dayOfWeek.getTitle().titleId)
            else -> TextResource.fromText(days.size.toString())
        }
        // Any type other than WEEKLY, null included, uses the bi-weekly plural.
        val resId = when (type) {
            PeriodicalFrequencyType.WEEKLY -> R.plurals.support_chat_task_box_cleaning_frequency_weekly
            else -> R.plurals.support_chat_task_box_cleaning_frequency_bi_weekly
        }
        // The day count picks the plural form: [MON, THU] on a weekly plan selects the weekly
        // plural with quantity 2 and argument "2".
        return TextResource.fromPluralStringId(
            resId,
            days.size,
            daysText
        )
    }
}
