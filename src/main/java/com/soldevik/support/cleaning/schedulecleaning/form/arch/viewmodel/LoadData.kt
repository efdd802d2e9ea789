package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

/**
 * Loads the form once; later LoadData intents are ignored after any state change.
 */
data object LoadData : ScheduleCleaningFormIntent()
