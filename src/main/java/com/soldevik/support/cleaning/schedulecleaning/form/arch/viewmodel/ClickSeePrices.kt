/*
 * Fieldless data object extending ScheduleCleaningFormIntent; its toString is its name.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

data object ClickSeePrices : ScheduleCleaningFormIntent()
