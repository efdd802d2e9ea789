/*
 * Renders `RescheduleData` inside a column that paints the theme background and stacks content
 * from the top-left. All state is fixed in place: the lists are literals and every callback is
 * empty, so taps neither change the selection nor trigger any navigation or request. Because
 * `lambda1` is an internal top-level value, other code in the module can invoke it as composable
 * content.
 */
package com.soldevik.support.task.reschedule.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.support.ui.items.SelectableDay
import com.soldevik.support.ui.items.SelectableTimeslot
import org.threeten.bp.DayOfWeek

/**
 * Sample reschedule content with fixed days and timeslots and no-op callbacks.
 */
internal val lambda1 = @Composable {
    Column(
        modifier = Modifier.background(
            BgTheme.colors.background
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Exactly one day (Tuesday) and one timeslot (the second, 11:00 - 12:00) are selected and
        // the button is enabled, matching the state after both choices have been made.
        RescheduleData(
            dayItems = listOf(
                SelectableDay(dayOfWeek = DayOfWeek.MONDAY, isSelected = false),
                SelectableDay(dayOfWeek = DayOfWeek.TUESDAY, isSelected = true),
                SelectableDay(dayOfWeek = DayOfWeek.WEDNESDAY, isSelected = false),
                SelectableDay(dayOfWeek = DayOfWeek.THURSDAY, isSelected = false),
                SelectableDay(dayOfWeek = DayOfWeek.FRIDAY, isSelected = false),
                SelectableDay(dayOfWeek = DayOfWeek.SATURDAY, isSelected = false),
                SelectableDay(dayOfWeek = DayOfWeek.SUNDAY, isSelected = false)
            ),
            timeslotItems = listOf(
                SelectableTimeslot(timeslot = "09:00 - 10:00", isSelected = false),
                SelectableTimeslot(timeslot = "11:00 - 12:00", isSelected = true),
                SelectableTimeslot(timeslot = "13:00 - 14:00", isSelected = false),
                SelectableTimeslot(timeslot = "15:00 - 16:00", isSelected = false)
            ),
            isRescheduleButtonEnabled = true,
            onClickNavigationIcon = { },
            onDayClick = { },
            onTimeslotClick = { },
            onRequestRescheduleClick = { },
        )
    }
}
