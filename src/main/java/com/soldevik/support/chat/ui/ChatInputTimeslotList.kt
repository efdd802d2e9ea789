/*
 * Shows a horizontally scrolling, 36dp-high row of choice chips, one for each timeslot in the
 * given list, in list order. Each chip shows the slot's text unchanged and marks it as selected
 * when the slot's flag is set. Tapping a chip passes that slot to the callback and changes nothing
 * here, so the caller must supply a new list for the selection to change.
 */
package com.soldevik.support.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.soldevik.compose.semantics.testLazyItemPosition
import com.soldevik.designsystem.compose.chips.BgChoiceChip
import com.soldevik.support.ui.items.SelectableTimeslot

/**
 * UI tests find the whole row by this tag, while each chip is also marked with its index.
 */
internal const val CHAT_INPUT_TIME_SLOT_LIST_TAG = "chat_input_time_slot_list_tag"

@Composable
internal fun ChatInputTimeSlotList(
    timeslots: List<SelectableTimeslot>,
    onTimeSlotPick: (SelectableTimeslot) -> Unit,
) {
    // Unlike the day row, this row has a fixed height, so each chip is laid out within 36dp.
    LazyRow(
        modifier = Modifier
            .testTag(CHAT_INPUT_TIME_SLOT_LIST_TAG)
            .fillMaxWidth()
            .height(36.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Items are tracked by position with no keys; the first slot is marked 0, the second 1.
        itemsIndexed(
            items = timeslots,
        ) { index, timeslot ->
            ChatInputTimeslotItem(
                modifier = Modifier
                    .testLazyItemPosition(index),
                timeslot = timeslot,
                onTimeSlotPick = onTimeSlotPick
            )
        }
    }
}

@Composable
private fun ChatInputTimeslotItem(
    modifier: Modifier,
    timeslot: SelectableTimeslot,
    onTimeSlotPick: (SelectableTimeslot) -> Unit
) {
    // The label is the slot's string as given, with no resource lookup or formatting.
    BgChoiceChip(
        modifier = modifier,
        text = timeslot.timeslot,
        selected = timeslot.isSelected,
        onClick = {
            onTimeSlotPick(timeslot)
        }
    )
}
