/*
 * Screen state for the slot picker: timezone label, both slot lists, scroll targets wrapped in
 * OnceOffState, the loader flag and the error notice.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items.SlotItem
import com.soldevik.viewmodel.OnceOffState

data class DateTimeSlotPickerState(
    val timezone: TextResource?,
    val dateSlotItems: List<SlotItem>,
    val timeSlotItems: List<SlotItem>,
    val dateSlotScrollIndex: OnceOffState<Int>,
    val timeSlotScrollIndex: OnceOffState<Int>,
    val shouldShowLoader: Boolean,
    val errorNoticeState: ErrorNoticeState
) {

    /**
     * Timezone info appears only when a timezone label exists and the loader is hidden.
     */
    val shouldShowTimezoneInfo: Boolean
        get() = timezone != null && !shouldShowLoader

}
