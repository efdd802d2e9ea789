/*
 * Parameterless ScheduleCleaningFormIntent; as a data object, a single shared instance exists.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

data object ClickNext : ScheduleCleaningFormIntent()
