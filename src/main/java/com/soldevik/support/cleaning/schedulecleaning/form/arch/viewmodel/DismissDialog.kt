package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

/**
 * Closes the cancel dialog and stays on the form.
 */
data object DismissDialog : ScheduleCleaningFormIntent()
