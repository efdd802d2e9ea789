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
    // Content is stacked from the top-start corner over the theme's background color.
    Column(
        modifier = Modifier.background(
            BgTheme.colors.background
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Exactly one day (Tuesday) and one timeslot (11:00 - 12:00) start selected, with send
        // enabled, so the filled-in state is shown. The callbacks do nothing, so tapping never
        // changes the selection.
        RescheduleData(
            days = listOf(
                SelectableDay(value = DayOfWeek.MONDAY, isSelected = false),
                SelectableDay(value = DayOfWeek.TUESDAY, isSelected = true),
                SelectableDay(value = DayOfWeek.WEDNESDAY, isSelected = false),
                SelectableDay(value = DayOfWeek.THURSDAY, isSelected = false),
                SelectableDay(value = DayOfWeek.FRIDAY, isSelected = false),
                SelectableDay(value = DayOfWeek.SATURDAY, isSelected = false),
                SelectableDay(value = DayOfWeek.SUNDAY, isSelected = false)
            ),
            timeslots = listOf(
                SelectableTimeslot(value = "09:00 - 10:00", isSelected = false),
                SelectableTimeslot(value = "11:00 - 12:00", isSelected = true),
                SelectableTimeslot(value = "13:00 - 14:00", isSelected = false),
                SelectableTimeslot(value = "15:00 - 16:00", isSelected = false)
            ),
            isSendEnabled = true,
            onSelectDay = { },
            onSelectTimeslot = { },
            onSelectDate = { },
            onClickSend = { },
        )
    }
}
