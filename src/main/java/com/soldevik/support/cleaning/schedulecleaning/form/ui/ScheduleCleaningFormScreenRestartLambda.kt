/*
 * Keeps the form screen's state object, eleven callbacks, a content slot and two integer masks. It
 * replays them into restartScheduleCleaningFormScreen whenever it is invoked with a Composer. As a
 * Function2<Composer, Int, Unit>, it fits any (Composer, Int) -> Unit parameter.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.ui

import androidx.compose.runtime.Composer

import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ScheduleCleaningFormState
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.SelectableDay
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequencyType

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

// Re-runs the form screen with the captured arguments when its scope recomposes.
class ScheduleCleaningFormScreenRestartLambda(
  val `$it$state`: ScheduleCleaningFormState,
  val `$it$onBackClick`: () -> Unit,
  val `$it$onDateClick`: (LocalDate) -> Unit,
  val `$it$onResetClick`: () -> Unit,
  val `$it$onConfirmClick`: () -> Unit,
  val `$it$onCloseClick`: () -> Unit,
  val `$it$onFrequencyClick`: (SelectableFrequencyType) -> Unit,
  val `$it$onDayClick`: (DayOfWeek) -> Unit,
  val `$it$onDayToggle`: (SelectableDay?) -> Unit,
  val `$it$onReadMoreClick`: () -> Unit,
  val `$it$onRetryClick`: () -> Unit,
  val `$it$content`: (Composer, Int) -> Unit,
  val `$it$onSubmitClick`: () -> Unit,
  val `$changed`: Int,
  val `$changed1`: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Only composer and force come from the caller. Every other argument is the value captured at
   * construction.
   */
  override fun invoke(composer: Composer, force: Int) {
    // The content slot is itself a (Composer, Int) -> Unit. It is passed along as an object and is
    // not called here.
    restartScheduleCleaningFormScreen(`$it$state`, `$it$onBackClick`, `$it$onDateClick`,
        `$it$onResetClick`, `$it$onConfirmClick`, `$it$onCloseClick`, `$it$onFrequencyClick`,
        `$it$onDayClick`, `$it$onDayToggle`, `$it$onReadMoreClick`, `$it$onRetryClick`,
        `$it$content`, `$it$onSubmitClick`, `$changed`, `$changed1`, composer, force)
  }
}
