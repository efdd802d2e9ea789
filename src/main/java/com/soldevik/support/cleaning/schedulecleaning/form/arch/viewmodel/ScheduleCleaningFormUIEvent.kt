/*
 * Sealed root of events sent to the UI; ShowSnackBar is one subclass.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

sealed class ScheduleCleaningFormUIEvent
