/*
 * Draws one frequency chip for a lazy row from the SelectableFrequency at the given index. The
 * chip's title comes from a string resource taken from the frequency type.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.chips.BgFilterChip
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequency

internal class FrequencyItemContent(
    private val items: List<SelectableFrequency>,
    private val onClickFrequency: (SelectableFrequency) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val frequency = items[index]
        // A chip whose isEnabled is false cannot be tapped. A tap hands the whole
        // SelectableFrequency to onClickFrequency, where the day chip passes only its day.
        BgFilterChip(
            text = stringResource(frequency.type.title),
            selected = frequency.isSelected,
            modifier = Modifier
                .testTag("schedule_cleaning_frequency_item_tag")
                .padding(end = 8.dp),
            enabled = frequency.isEnabled,
            onClick = { onClickFrequency(frequency) },
        )
    }
}
