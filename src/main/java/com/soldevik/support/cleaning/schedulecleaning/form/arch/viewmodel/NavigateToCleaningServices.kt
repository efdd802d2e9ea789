/*
 * Singleton form UI event carrying no data; data object gives a readable toString.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

data object NavigateToCleaningServices : ScheduleCleaningFormUIEvent()
