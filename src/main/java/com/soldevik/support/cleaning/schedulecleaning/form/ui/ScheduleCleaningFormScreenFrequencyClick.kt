/*
 * Turns a no-argument click into a frequency-selection call carrying one item's type.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.ui

import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequency
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequencyType

internal class ScheduleCleaningFormScreenFrequencyClick(
  val `$onClickFrequency`: (SelectableFrequencyType) -> Unit,
  val `$item`: SelectableFrequency,
) : Function0<Unit> {
  override fun invoke() {
    // The type is read from the captured item on each click.
    `$onClickFrequency`.invoke(`$item`.type)
  }
}
