/*
 * Singleton ScheduleCleaningFormIntent with no fields, so every instance is equal.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

data object ClickNavIcon : ScheduleCleaningFormIntent()
