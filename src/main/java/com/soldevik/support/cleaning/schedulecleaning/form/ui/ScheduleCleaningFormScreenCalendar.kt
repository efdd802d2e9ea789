/*
 * Stacks the range calendar above the frequency footer inside the caller's column, forwarding
 * every argument and callback without change. The calendar gets the date-tap callback. The footer
 * gets the frequency, day and label inputs.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.core.ui.rangecalendar.BgRangeCalendar
import com.soldevik.core.ui.rangecalendar.DayOfWeekItem
import com.soldevik.core.ui.rangecalendar.GridOfMonths
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.SelectableDay
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequency
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequencyType

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

@Composable
internal fun ColumnScope.ScheduleCleaningFormScreenCalendar(
  daysOfWeek: List<DayOfWeekItem>,
  gridOfMonths: GridOfMonths,
  onClickDate: (LocalDate) -> Unit,
  sessionsLabel: TextResource?,
  frequencies: List<SelectableFrequency>,
  selectableDays: List<SelectableDay>,
  showSelectableDays: Boolean,
  onClickFrequency: (SelectableFrequencyType) -> Unit,
  onClickDay: (DayOfWeek) -> Unit
) {
  // weight(1f) lets the calendar take the height left over after the footer is measured, so the
  // footer stays fully visible below it. The calendar padding is 24dp on each side, 32dp on top
  // and 16dp at the bottom.
  BgRangeCalendar(modifier = Modifier.weight(1f), daysOfWeek = daysOfWeek, gridOfMonths =
      gridOfMonths, values = PaddingValues(start = 24.dp, top = 32.dp, end = 24.dp, bottom =
      16.dp), onSelectDate = onClickDate)
  // sessionsLabel is nullable and is handed on unchanged, with no default applied here.
  FrequencyFooter(sessionsLabel = sessionsLabel, frequencies = frequencies, selectableDays =
      selectableDays, showSelectableDays = showSelectableDays, onClickFrequency = onClickFrequency,
      onClickDay = onClickDay)
}
