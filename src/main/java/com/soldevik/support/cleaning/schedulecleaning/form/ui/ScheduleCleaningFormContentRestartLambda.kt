/*
 * Holds one full set of arguments for the schedule cleaning form content, plus two integer masks,
 * and passes them to restartScheduleCleaningFormContent each time it is invoked with a Composer.
 * It implements Function2<Composer, Int, Unit>, so it can be passed wherever a (Composer, Int) ->
 * Unit callback is expected. Every field is a read-only val, so each invocation replays the same
 * values. Only the composer and the force value change between calls.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.core.ui.rangecalendar.GridOfMonths
import com.soldevik.priceformatter.DetailedFormattedPrice
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.SelectableDay
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequency
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequencyType

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

// Re-runs the form content with the captured arguments when its scope recomposes.
class ScheduleCleaningFormContentRestartLambda(
  val `$it$modifier`: Modifier,
  val `$it$isEnabled`: Boolean,
  val `$it$title`: TextResource,
  val `$it$subtitle`: TextResource,
  val `$it$dates`: List<TextResource>,
  val `$it$months`: GridOfMonths,
  val `$it$price`: DetailedFormattedPrice?,
  val `$it$frequencies`: List<SelectableFrequency>,
  val `$it$days`: List<SelectableDay>,
  val `$it$showDays`: Boolean,
  val `$it$onDateClick`: (LocalDate) -> Unit,
  val `$it$onDayClick`: (DayOfWeek) -> Unit,
  val `$it$onPreviousMonth`: () -> Unit,
  val `$it$onNextMonth`: () -> Unit,
  val `$it$onFrequencyClick`: (SelectableFrequencyType) -> Unit,
  val `$it$onDayToggle`: (SelectableDay?) -> Unit,
  val `$changed`: Int,
  val `$changed1`: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The force value is not read here. It is passed through unchanged as the last argument.
   */
  override fun invoke(composer: Composer, force: Int) {
    // Arguments are passed in declaration order, so adding or reordering a field means changing
    // this call to match.
    restartScheduleCleaningFormContent(`$it$modifier`, `$it$isEnabled`, `$it$title`, `$it$subtitle`,
        `$it$dates`, `$it$months`, `$it$price`, `$it$frequencies`, `$it$days`, `$it$showDays`,
        `$it$onDateClick`, `$it$onDayClick`, `$it$onPreviousMonth`, `$it$onNextMonth`,
        `$it$onFrequencyClick`, `$it$onDayToggle`, `$changed`, `$changed1`, composer, force)
  }
}
