/*
 * Data-free ScheduleCleaningFormIntent singleton; data object gives a name-based toString.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

data object ClickConfirm : ScheduleCleaningFormIntent()
