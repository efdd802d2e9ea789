/*
 * Draws one day-of-week chip for a lazy row. It looks up the SelectableDay at the given index and
 * reports that day's DayOfWeek to onClickDay when tapped.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.soldevik.compose.semantics.day
import com.soldevik.designsystem.compose.chips.BgLetterChip
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.SelectableDay
import org.threeten.bp.DayOfWeek

internal class DayItemContent(
    private val items: List<SelectableDay>,
    private val onClickDay: (DayOfWeek) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items, or this lookup throws.
        val day = items[index]
        BgLetterChip(
            text = day.title,
            selected = day.isSelected,
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // Each chip carries its own DayOfWeek next to a test tag shared by every day
                    // chip, so tests can tell same-tagged chips apart by day.
                    this.day = day.day
                    testTag = "schedule_cleaning_day_of_week_item_tag"
                }
                .padding(end = 8.dp),
            onClick = { onClickDay(day.day) },
        )
    }
}
