/*
 * Actions the slot picker view model accepts: loading data, choosing a date or an hour slot, and
 * submitting the choice.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel

import com.soldevik.guestapp.features.movein.datetimeslotpicker.models.Timeslot
import org.threeten.bp.ZonedDateTime

sealed class DateTimeSlotPickerIntent {

    data object LoadData : DateTimeSlotPickerIntent()

    data class SelectDateSlot(val date: ZonedDateTime) : DateTimeSlotPickerIntent()

    data class SelectTimeSlot(val timeslot: Timeslot) : DateTimeSlotPickerIntent()

    data object Submit : DateTimeSlotPickerIntent()

}
