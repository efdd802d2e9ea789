/*
 * Turns a guest's cleaning configuration, cleaning chats and reservation into the ordered rows of
 * the cleaning list screen. `map` picks one leading row, which is a banner, a start-new prompt or
 * an empty placeholder, and then usually appends the grouped chat rows. Each chat is placed in a
 * `CleaningGroup` from its task statuses. Groups are sorted by their order and each starts with a
 * title row. Each chat row takes its style, timestamp and body text from the chat's read state,
 * its update time and its most recently updated task.
 */
package com.soldevik.support.cleaning.list.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.inboxcell.BgInboxCellStyle
import com.soldevik.formatter.day.DayFormat
import com.soldevik.formatter.day.DayFormatter
import com.soldevik.formatter.timeline.DifferenceFromTodayTimelineFormatter
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.numberformatter.NumberFormatter
import com.soldevik.reservation.models.Reservation
import com.soldevik.reservation.models.moveInDate
import com.soldevik.support.R
import com.soldevik.support.cleaning.models.CleaningConfiguration
import com.soldevik.support.cleaning.models.Day
import com.soldevik.support.cleaning.models.PeriodicalFrequencyType
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.CleaningBoundsCalculator
import com.soldevik.support.models.CleaningChat
import com.soldevik.support.task.models.Task
import com.soldevik.support.task.models.TaskStatus

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

class CleaningListItemMapper(
    private val differenceFromTodayTimelineFormatter: DifferenceFromTodayTimelineFormatter,
    private val dateFormatter: DateFormatter,
    private val dayFormatter: DayFormatter,
    private val numberFormatter: NumberFormatter,
    private val cleaningBoundsCalculator: CleaningBoundsCalculator,
) {

    /**
     * The branches are checked top to bottom, so an unwelcome user gets their banner even when
     * valid cleaning days are missing or there are no chats. Only the final branch can add the
     * start-new prompt.
     */
    @Suppress("NestedBlockDepth")
    fun map(
        cleaningConfiguration: CleaningConfiguration,
        cleaningChats: List<CleaningChat>,
        reservation: Reservation,
        idToHighlight: String?,
        isUserUnwelcome: Boolean,
    ): List<CleaningListItem> = buildList {
            when {
                isUserUnwelcome -> {
                    unwelcomeBanner()
                    cleaningList(idToHighlight, cleaningChats, cleaningConfiguration)
                }
                // Only reached for welcome users. When the reservation's move-in to move-out span
                // has no valid cleaning day, a banner naming the move-out date replaces the
                // start-new prompt.
                cleaningBoundsCalculator.checkIfValidCleaningDaysExists(
                    moveInDate = reservation.moveInDate,
                    moveOutDate = reservation.end,
                    propertyTimeZone = reservation.property.timezone,
                    cleaningConfiguration = cleaningConfiguration
                ).not() -> {
                    noValidCleaningDaysBanner(reservation.end)
                    cleaningList(idToHighlight, cleaningChats, cleaningConfiguration)
                }
                // The empty placeholder is shown on its own. No chats means `cleaningList` would
                // add nothing anyway.
                cleaningChats.isEmpty() -> {
                    blankSlate()
                }
                else -> {
                    // The start-new row appears only when the configuration is enabled. The
                    // existing chats follow either way.
                    promptToStartNew(cleaningConfiguration.enabled)
                    cleaningList(idToHighlight, cleaningChats, cleaningConfiguration)
                }
            }
        }

    private fun MutableList<CleaningListItem>.unwelcomeBanner() = add(
        CleaningListItem.InfoBanner(
            text = TextResource.fromStringId(R.string.cleaning_list_unwelcome_banner)
        )
    )

    private fun MutableList<CleaningListItem>.noValidCleaningDaysBanner(endDate: ZonedDateTime) = add(
        CleaningListItem.InfoBanner(
            text = TextResource.fromStringId(
                id = R.string.cleaning_list_before_moveout_banner,
                formatArgs = arrayOf(
                    dateFormatter.formatDate(endDate.toLocalDate(), DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR)
                )
            )
        )
    )

    /**
     * Adds nothing when cleaning services are disabled, so the list then starts directly with the
     * group titles.
     */
    private fun MutableList<CleaningListItem>.promptToStartNew(hasCleaningServices: Boolean) {
        if (hasCleaningServices) {
            add(CleaningListItem.StartNew)
        }
    }

    private fun MutableList<CleaningListItem>.blankSlate() = add(
        CleaningListItem.EmptyListPlaceholder
    )

    private fun MutableList<CleaningListItem>.cleaningList(
        idToHighlight: String?,
        cleaningChats: List<CleaningChat>,
        cleaningConfiguration: CleaningConfiguration,
    ) {
        // Chats without tasks are dropped first, because `mapToItem` calls `maxBy` on the tasks,
        // which fails on an empty list. `mapToGroup` would also file such a chat as CANCELLED,
        // since `all` is true on an empty list. UNKNOWN chats are grouped and sorted but then
        // removed, so they never get a title or rows.
        val groupedItems = cleaningChats
            .filter { cleaningChat -> cleaningChat.tasks.isNotEmpty() }
            .groupByTo(mutableMapOf()) { cleaningChat -> mapToGroup(cleaningChat) }
            .toSortedMap(compareBy { group -> group.order })
            .filterKeys { group -> group != CleaningGroup.UNKNOWN }
            .flatMap { (group, cleaningChats) ->
                listOf(CleaningListItem.Title(group.titleResId)) +
                    cleaningChats
                        .sortedByDescending { it.supportChat.updatedAt }
                        .map { mapToItem(it, idToHighlight, group, cleaningConfiguration) }
            }
        // Appends a `Title` row for each group, followed by that group's chats with the most
        // recently updated support chat first.
        addAll(groupedItems)
    }

    /**
     * Precedence decides mixed chats. A chat with one task in a SCHEDULED status and one in a
     * COMPLETED status is SCHEDULED. CANCELLED requires every task to be in a CANCELLED status. A
     * chat whose tasks match none of these rules becomes UNKNOWN.
     */
    private fun mapToGroup(cleaningChat: CleaningChat): CleaningGroup {
        val tasks = cleaningChat.tasks
        val containsActiveTasks = tasks.any { CleaningGroup.SCHEDULED.taskStatuses.contains(it.status) }
        val containsCompletedTasks = tasks.any { CleaningGroup.COMPLETED.taskStatuses.contains(it.status) }
        val hasOnlyCancelledTasks = tasks.all { CleaningGroup.CANCELLED.taskStatuses.contains(it.status) }
        return when {
            containsActiveTasks -> CleaningGroup.SCHEDULED
            containsCompletedTasks -> CleaningGroup.COMPLETED
            hasOnlyCancelledTasks -> CleaningGroup.CANCELLED
            else -> CleaningGroup.UNKNOWN
        }
    }

    private fun mapToItem(
        chat: CleaningChat,
        idToHighlight: String?,
        cleaningGroup: CleaningGroup,
        cleaningConfiguration: CleaningConfiguration,
    ) = with(chat) {
        // `isUnread` and the background style both come from the support chat's read flag. The row
        // is highlighted when any of its tasks has a `ticketId` equal to `idToHighlight`.
        CleaningListItem.CleaningTaskItem(
            bgInboxCellStyle = mapBgInboxCellStyle(supportChat.read.not(), cleaningGroup),
            startAccessoryIcon = cleaningGroup.startAccessory,
            isUnread = supportChat.read.not(),
            isHighlighted = tasks.any { task -> task.ticketId == idToHighlight },
            cleaningChat = chat,
            timestamp = mapTimestamp(this),
            body = mapBody(tasks.maxBy { task -> task.updatedAt }, cleaningConfiguration),
            cleaningGroup = cleaningGroup,
        )
    }

    /**
     * Returns null when there is nothing to describe. The cases are checked in order: a PENDING
     * task always reads as processing, even without details, and a task without a frequency is a
     * one-off described by its `from` date.
     */
    private fun mapBody(latestTask: Task, cleaningConfiguration: CleaningConfiguration) = when {
        latestTask.status == TaskStatus.PENDING -> TextResource.fromStringId(R.string.cleaning_list_body_processing)
        latestTask.cleaningTaskDetails == null -> null
        latestTask.cleaningTaskDetails!!.frequency == null -> formatSingleTask(latestTask.from!!.toLocalDate())
        // A task covering all configured cleaning days is shown as everyday cleaning
        cleaningConfiguration.configuration?.let { details ->
            latestTask.cleaningTaskDetails!!.days.containsAll(details.cleaningDays)
        } == true -> {
            TextResource.fromStringId(R.string.cleaning_list_body_everyday)
        }
        else -> with(latestTask.cleaningTaskDetails!!) {
            when (frequency!!.type) {
                PeriodicalFrequencyType.WEEKLY -> formatWeeklyFrequency(frequency.occurrences, days)
                PeriodicalFrequencyType.BI_WEEKLY -> formatBiWeeklyFrequency(frequency.occurrences, days)
                // An undefined frequency type gives no body text.
                PeriodicalFrequencyType.UNDEFINED -> null
            }
        }
    }

    /**
     * Only COMPLETED chats use the archived styles. Scheduled and cancelled chats use the regular
     * read or unread style.
     */
    private fun mapBgInboxCellStyle(isUnread: Boolean, cleaningGroup: CleaningGroup) = when (cleaningGroup) {
        CleaningGroup.COMPLETED -> if (isUnread) BgInboxCellStyle.ARCHIVED_UNREAD else BgInboxCellStyle.ARCHIVED
        else -> if (isUnread) BgInboxCellStyle.UNREAD else BgInboxCellStyle.READ
    }

    /**
     * Relative to today, and based on the same `updatedAt` that orders chats within a group.
     */
    private fun mapTimestamp(cleaningChat: CleaningChat) =
        differenceFromTodayTimelineFormatter.format(cleaningChat.supportChat.updatedAt)

    /**
     * Joins the one-off label and the formatted date with a single space.
     */
    private fun formatSingleTask(dateFrom: LocalDate) =
        TextResource.builder(" ")
            .append(R.string.cleaning_list_body_adhoc_for)
            .append(dateFormatter.formatDate(dateFrom, DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR))

    /**
     * With no days the generic weekly text is used. With one occurrence the first day's full name
     * is shown. Otherwise only the count is shown, for example 3 occurrences fills the
     * multiple-days text with the formatted "3".
     */
    private fun formatWeeklyFrequency(occurrences: Int, days: List<Day>) = when {
        days.isEmpty() -> TextResource.fromStringId(R.string.cleaning_list_body_weekly)
        occurrences == 1 -> TextResource.fromStringId(
            id = R.string.cleaning_list_body_weekly_single_day,
            formatArgs = arrayOf(dayFormatter.formatDay(days.first().dayOfWeek, DayFormat.FULL_NAME))
        )
        else -> TextResource.fromStringId(
            id = R.string.cleaning_list_body_weekly_multiple_days,
            formatArgs = arrayOf(numberFormatter.format(occurrences))
        )
    }

    /**
     * Follows the same three cases as the weekly text, using the bi-weekly strings.
     */
    private fun formatBiWeeklyFrequency(occurrences: Int, days: List<Day>) = when {
        days.isEmpty() -> TextResource.fromStringId(R.string.cleaning_list_body_biweekly)
        occurrences == 1 -> TextResource.fromStringId(
            id = R.string.cleaning_list_body_biweekly_single_day,
            formatArgs = arrayOf(dayFormatter.formatDay(days.first().dayOfWeek, DayFormat.FULL_NAME))
        )
        else -> TextResource.fromStringId(
            id = R.string.cleaning_list_body_biweekly_multiple_days,
            formatArgs = arrayOf(numberFormatter.format(occurrences))
        )
    }

    companion object {
        const val LIMIT_HOURS_BUFFER = 1L
    }
}
