/*
 * One-off event telling the screen to show success feedback.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel

sealed class DateTimeSlotPickerUIEvent {

    data object ShowSuccessfulFeedback: DateTimeSlotPickerUIEvent()

}
