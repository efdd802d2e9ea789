/*
 * Turns a support task into the ordered list of items shown in its task sheet: a header, one or
 * more detail cells, an optional cleaning info item and an optional action button. The map
 * function fills one list in a fixed order. First the header, then the details, which take a
 * cleaning or a non-cleaning branch, then the button. Cleaning tasks read the optional cleaning
 * configuration for the time slot, the service order and the set of days that counts as every day.
 * Non-cleaning tasks format their own start and end in the property time zone. The upcoming cell,
 * the cleaning info item and the button are added only when the task status is in
 * ACTIVE_TASK_STATUSES.
 */
package com.soldevik.support.task.sheet.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.label.BgLabelStyle
import com.soldevik.formatter.day.DayFormat
import com.soldevik.formatter.day.DayFormatter
import com.soldevik.formatter.timeline.DifferenceFromTodayTimelineFormatter
import com.soldevik.formatter.timeline.FormattedTimelineInfoUnit
import com.soldevik.guestapp.core.clock.date.CurrentLocalDateProvider
import com.soldevik.guestapp.core.clock.ext.isAfterOrEqualTo
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.listformatter.BgListFormatter
import com.soldevik.support.R
import com.soldevik.support.cleaning.models.CleaningConfigurationDetails
import com.soldevik.support.cleaning.models.CleaningTimeFrame
import com.soldevik.support.cleaning.models.Day
import com.soldevik.support.cleaning.models.PeriodicalFrequencyType
import com.soldevik.support.cleaning.models.sorted
import com.soldevik.support.cleaning.schedulecleaning.ui.getTitleTextResource
import com.soldevik.support.cleaning.schedulecleaning.ui.getResources
import com.soldevik.support.task.models.CleaningTaskFrequency
import com.soldevik.support.task.models.Task
import com.soldevik.support.task.models.getTitle
import com.soldevik.support.task.models.isCleaning
import com.soldevik.support.task.models.ACTIVE_TASK_STATUSES
import com.soldevik.support.task.models.TaskStatus
import com.soldevik.support.task.models.getStatusResources

import java.util.TimeZone

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

/**
 * Holds no state besides the injected formatters and the current-date provider, so one instance
 * can map any number of tasks.
 */
class TaskSheetItemMapper(
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val timeFormatter: TimeFormatter,
    private val dateFormatter: DateFormatter,
    private val differenceFromTodayTimelineFormatter: DifferenceFromTodayTimelineFormatter,
    private val dayFormatter: DayFormatter,
    private val bgListFormatter: BgListFormatter,
) {

    /**
     * Items come out as header first, detail cells next and the button last. A cleaning task must
     * carry cleaningTaskDetails. A one-off cleaning needs task.from, and a non-cleaning task needs
     * both from and to, or the non-null assertions throw.
     */
    fun map(
        task: Task,
        propertyTimeZone: TimeZone,
        cleaningConfigurationDetails: CleaningConfigurationDetails?,
    ): List<TaskSheetItem> = buildList {
        header(task, cleaningConfigurationDetails)
        details(task, propertyTimeZone, cleaningConfigurationDetails)
        button(task)
    }

    private fun MutableList<TaskSheetItem>.header(
        task: Task,
        cleaningConfigurationDetails: CleaningConfigurationDetails?,
    ) {
        // Null for non-cleaning tasks, so their header has no subtitle.
        val subtitle = mapHeaderSubtitle(task, cleaningConfigurationDetails)
        val (statusTextId, statusBgLabelStyle) = mapHeaderStatus(task)
        add(
            TaskSheetItem.Header(
                title = TextResource.fromStringId(task.groupType.getTitle().stringId),
                subtitle = subtitle,
                status = TextResource.fromStringId(statusTextId),
                statusLabelStyle = statusBgLabelStyle,
            )
        )
    }

    private fun mapHeaderSubtitle(
        task: Task,
        cleaningConfigurationDetails: CleaningConfigurationDetails?,
    ): String? {
        // Past this check the task is a cleaning, and its cleaningTaskDetails is asserted non-null
        // below.
        if (!task.isCleaning) return null

        // Without a configuration the task's own services are listed as they are;
        // otherwise they are matched against the configured services and sorted.
        val titles = if (cleaningConfigurationDetails == null) {
            task.cleaningTaskDetails!!.services.map { it.getTitleTextResource() }
        } else {
            val configurationServices = cleaningConfigurationDetails.services
            // A task service with no configured service of the same type is dropped. When several
            // configured services share a type, find keeps only the first of them.
            task.cleaningTaskDetails!!.services
                .mapNotNull { service ->
                    configurationServices.find {
                        it.type == service.type
                    }
                }.sorted(true)
                .map { it.getTitleTextResource() }
        }
        return bgListFormatter.format(titles)
    }

    /**
     * Active cleaning tasks get their own label: a task without a frequency reads as scheduled
     * (SUCCESS), and one with a frequency reads as repeating (INFORMATIVE). Every other case takes
     * the label and style that the status itself maps to.
     */
    private fun mapHeaderStatus(task: Task): Pair<Int, BgLabelStyle> {
        return if (task.isCleaning && task.status in ACTIVE_TASK_STATUSES) {
            if (task.cleaningTaskDetails?.frequency == null) {
                R.string.support_chat_task_box_status_scheduled to BgLabelStyle.SUCCESS
            } else {
                R.string.support_chat_task_box_status_repeats to BgLabelStyle.INFORMATIVE
            }
        } else {
            task.status.getStatusResources().let {
                it.textResId to it.bgLabelStyle
            }
        }
    }

    private fun MutableList<TaskSheetItem>.details(
        task: Task,
        propertyTimeZone: TimeZone,
        cleaningConfigurationDetails: CleaningConfigurationDetails?,
    ) {
        // Cleaning tasks build their cells from the cleaning details and the configuration; all
        // other tasks build theirs from the task's own times.
        if (task.isCleaning) {
            cleaningDetails(task, cleaningConfigurationDetails)
        } else {
            taskDetails(task, propertyTimeZone)
        }
    }

    private fun MutableList<TaskSheetItem>.cleaningDetails(
        task: Task,
        cleaningConfigurationDetails: CleaningConfigurationDetails?,
    ) {
        // Throws IllegalArgumentException with this message when a cleaning task has no cleaning
        // details.
        val cleaningTaskDetails = requireNotNull(task.cleaningTaskDetails) {
            "task.cleaningTaskDetails must not be null"
        }
        // The time slot comes from the configured time frame, not from the task's times, and falls
        // back to CleaningTimeFrame.DEFAULT when no configuration is given.
        val effectiveTimeFrame = cleaningConfigurationDetails?.timeFrame ?: CleaningTimeFrame.DEFAULT
        val timeSlot = TextResource.fromStringId(
            R.string.support_task_sheet_timeslot,
            timeFormatter.formatTime(effectiveTimeFrame.from),
            timeFormatter.formatTime(effectiveTimeFrame.to),
        )
        val frequency = cleaningTaskDetails.frequency

        // A null frequency marks a one-off cleaning, which shows a single dated cell built from
        // task.from.
        if (frequency == null) {
            adHocCleaningDetails(
                date = task.from!!,
                timeSlot = timeSlot,
                icon = task.status.getStatusResources().scheduledIcon,
            )
        } else {
            periodicalCleaningDetails(
                timeSlot = timeSlot,
                icon = task.status.getStatusResources().scheduledIcon,
                frequency = frequency,
                instances = cleaningTaskDetails.instances,
                days = cleaningTaskDetails.days,
                status = task.status,
                cleaningConfigurationDetails = cleaningConfigurationDetails,
            )
        }
        // The cleaning info item follows the date cells in both the one-off and the periodic
        // branch.
        cleaningInfo(task)
    }

    private fun MutableList<TaskSheetItem>.adHocCleaningDetails(
        date: ZonedDateTime,
        timeSlot: TextResource,
        icon: DrawableResource.BgIcon,
    ) {
        // toLocalDate keeps the ZonedDateTime's own zone; the property time zone is not applied
        // here.
        val formattedDate = dateFormatter.formatDate(
            date = date.toLocalDate(),
            format = DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR,
        )
        add(
            TaskSheetItem.Cell(
                icon = icon,
                title = TextResource.fromText(formattedDate),
                body = timeSlot,
                caption = null,
            )
        )
    }

    private fun MutableList<TaskSheetItem>.periodicalCleaningDetails(
        timeSlot: TextResource,
        icon: DrawableResource.BgIcon,
        frequency: CleaningTaskFrequency,
        instances: List<LocalDate>,
        days: List<Day>,
        status: TaskStatus,
        cleaningConfigurationDetails: CleaningConfigurationDetails?,
    ) {
        // The upcoming cell is added before the frequency cell, and each of the two may be skipped
        // on its own.
        upcomingCleaningDetails(
            timeSlot = timeSlot,
            icon = icon,
            instances = instances,
            status = status,
        )
        frequencyDetails(
            frequency = frequency,
            instances = instances,
            days = days,
            cleaningConfigurationDetails = cleaningConfigurationDetails,
        )
    }

    private fun MutableList<TaskSheetItem>.upcomingCleaningDetails(
        timeSlot: TextResource,
        icon: DrawableResource.BgIcon,
        instances: List<LocalDate>,
        status: TaskStatus,
    ) {
        // Inactive tasks show no upcoming date.
        if (status !in ACTIVE_TASK_STATUSES) {
            return
        }
        val currentLocalDate = currentLocalDateProvider.currentLocalDate
        // First instance from today on, falling back to the last one.
        val nextDate = instances.find { it.isAfterOrEqualTo(currentLocalDate) }
            ?: instances.lastOrNull()
            ?: return
        val formattedDate = dateFormatter.formatDate(
            date = nextDate,
            format = DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR,
        )
        add(
            TaskSheetItem.Cell(
                icon = icon,
                title = TextResource.fromStringId(R.string.support_task_sheet_upcoming_cleaning, formattedDate),
                body = timeSlot,
                caption = null,
            )
        )
    }

    private fun MutableList<TaskSheetItem>.frequencyDetails(
        frequency: CleaningTaskFrequency,
        instances: List<LocalDate>,
        days: List<Day>,
        cleaningConfigurationDetails: CleaningConfigurationDetails?,
    ) {
        // The last instance in the list becomes the end date shown in the "until" text. It is null
        // when there are no instances.
        val lastInstanceDate = instances.lastOrNull()
        val formattedDate = lastInstanceDate?.let {
            dateFormatter.formatDate(
                date = it,
                format = DateFormat.DAY_NUMBER_SHORT_MONTH_LONG_YEAR,
            )
        }
        val configurationDays = cleaningConfigurationDetails?.cleaningDays ?: emptyList()

        // True when the task's days include every configured cleaning day: configured Mon–Fri with
        // days Mon–Fri gives true, and days Mon and Wed gives false. Without a configuration the
        // configured list is empty, and containsAll of an empty list is true.
        val isEveryDay = days.containsAll(configurationDays)

        // When no frequency text can be built, no frequency cell is added at all.
        val formattedFrequency = buildFormattedFrequency(
            frequency = frequency,
            isEveryDay = isEveryDay,
            endDate = formattedDate,
        ) ?: return

        val formattedDays = buildFormattedDays(isEveryDay, days)

        add(
            TaskSheetItem.Cell(
                icon = Icons.calendarClock,
                title = formattedFrequency,
                body = formattedDays,
                caption = null,
            )
        )
    }

    private fun buildFormattedFrequency(
        frequency: CleaningTaskFrequency,
        isEveryDay: Boolean,
        endDate: String?,
    ): TextResource? {
        // Without an end date the every-day flag is ignored and only the frequency title is shown;
        // UNDEFINED yields no text.
        if (endDate == null) {
            return when (frequency.type) {
                PeriodicalFrequencyType.UNDEFINED -> null
                PeriodicalFrequencyType.WEEKLY,
                PeriodicalFrequencyType.BI_WEEKLY,
                -> TextResource.fromStringId(frequency.type.getResources().title)
            }
        } else {
            // With an end date, every day takes priority over the frequency type, so even an
            // UNDEFINED type gets the every-day text. Otherwise UNDEFINED returns null for the
            // whole cell.
            val formattedFrequency = if (isEveryDay) {
                TextResource.fromStringId(R.string.support_task_sheet_every_day)
            } else {
                when (frequency.type) {
                    PeriodicalFrequencyType.UNDEFINED -> return null
                    PeriodicalFrequencyType.WEEKLY,
                    PeriodicalFrequencyType.BI_WEEKLY,
                    -> TextResource.fromStringId(frequency.type.getResources().title)
                }
            }
            return TextResource.fromStringId(
                R.string.support_task_sheet_cleaning_until,
                formattedFrequency,
                endDate,
            )
        }
    }

    private fun buildFormattedDays(
        isEveryDay: Boolean,
        days: List<Day>,
    ): TextResource? {
        // No body line when every day applies or no days are given. Because isEveryDay is true
        // without a configuration, days are never listed in that case.
        if (isEveryDay || days.isEmpty()) {
            return null
        }
        // Days keep the order of the given list and are joined by the list formatter.
        val formattedDays = days.map {
            dayFormatter.formatDay(
                dayOfWeek = it.dayOfWeek,
                format = DayFormat.FULL_NAME,
            )
        }
        return TextResource.fromStringId(R.string.support_task_sheet_on, bgListFormatter.format(formattedDays))
    }

    private fun MutableList<TaskSheetItem>.taskDetails(
        task: Task,
        propertyTimeZone: TimeZone,
    ) {
        // Non-cleaning tasks format both date and times in the property time zone; task.from and
        // task.to must be present.
        val title = dateFormatter.formatDate(
            date = task.from!!,
            format = DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR,
            timeZone = propertyTimeZone,
        )
        val timeSlot = TextResource.fromStringId(
            R.string.support_task_sheet_timeslot,
            timeFormatter.formatTime(task.from!!, propertyTimeZone),
            timeFormatter.formatTime(task.to!!, propertyTimeZone),
        )
        // The caption reports how long ago the task was last updated.
        val subtitle = formattedUpdatedAt(task)

        add(
            TaskSheetItem.Cell(
                icon = task.status.getStatusResources().scheduledIcon,
                title = TextResource.fromText(title),
                body = timeSlot,
                caption = subtitle,
            )
        )
    }

    private fun formattedUpdatedAt(task: Task): TextResource {
        // The NOW unit gets its own wording, and every other unit puts the formatted difference
        // into the general last-update string.
        val formattedInfo = differenceFromTodayTimelineFormatter.enhancedInfoFormat(task.updatedAt)
        val textId = when (formattedInfo.unit) {
            FormattedTimelineInfoUnit.NOW -> R.string.support_task_sheet_last_update_now
            else -> R.string.support_task_sheet_last_update
        }
        return TextResource.fromStringId(textId, formattedInfo.formatted)
    }

    private fun MutableList<TaskSheetItem>.button(
        task: Task,
    ) {
        // Only active tasks get a button: cleaning tasks get the send-a-message button, and all
        // other tasks get the manage-request button.
        if (task.status !in ACTIVE_TASK_STATUSES) {
            return
        }
        if (task.isCleaning) {
            add(TaskSheetItem.SendAMessageButton)
        } else {
            add(TaskSheetItem.ManageRequestButton)
        }
    }

    private fun MutableList<TaskSheetItem>.cleaningInfo(
        task: Task,
    ) {
        // Added only for active cleaning tasks, right after their date cells.
        if (task.status in ACTIVE_TASK_STATUSES) {
            add(TaskSheetItem.CleaningInfo)
        }
    }
}
