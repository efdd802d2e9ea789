/*
 * Shows a horizontally scrolling row of choice chips, one for each day in the given list, in list
 * order. Each chip takes its label from the day's weekday abbreviation resource and its selected
 * look from the day's flag. A tap only hands the tapped day to the callback, so the selection
 * changes on screen only when the caller supplies an updated list.
 */
package com.soldevik.support.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldevik.compose.semantics.testLazyItemPosition
import com.soldevik.designsystem.compose.chips.BgChoiceChip
import com.soldevik.support.chat.ui.items.getTitle
import com.soldevik.support.ui.items.SelectableDay

/**
 * UI tests find the whole row by this tag; each chip inside is also marked with its position.
 */
internal const val CHAT_INPUT_DAY_LIST_TAG = "chat_input_day_list_tag"

@Composable
internal fun ChatInputDayList(
    days: List<SelectableDay>,
    onDaySelect: (SelectableDay) -> Unit,
) {
    // Horizontal padding keeps the first and last chips 16dp from the edges, and chips sit 4dp
    // apart.
    LazyRow(
        modifier = Modifier
            .testTag(CHAT_INPUT_DAY_LIST_TAG)
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No keys are given, so chips are tracked by position; the zero-based index marks each
        // one, so the third day is marked 2.
        itemsIndexed(
            items = days,
        ) { index, day ->
            DayItem(
                day = day,
                onDaySelect = onDaySelect,
                modifier = Modifier.testLazyItemPosition(index)
            )
        }
    }
}

@Composable
private fun DayItem(
    day: SelectableDay,
    onDaySelect: (SelectableDay) -> Unit,
    modifier: Modifier
) {
    // The chip holds no state: it reflects the day's selection flag and reports the day on click.
    BgChoiceChip(
        modifier = modifier,
        text = stringResource(day.dayOfWeek.getTitle().abbreviationId),
        selected = day.isSelected,
        onClick = { onDaySelect(day) },
    )
}
