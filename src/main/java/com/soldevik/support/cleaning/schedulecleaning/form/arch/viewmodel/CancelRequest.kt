package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

/**
 * Confirms leaving the form from the cancel dialog.
 */
data object CancelRequest : ScheduleCleaningFormIntent()
