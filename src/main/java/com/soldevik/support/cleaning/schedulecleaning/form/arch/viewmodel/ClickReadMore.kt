/*
 * ScheduleCleaningFormIntent singleton without data; compare it by identity or equality.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

data object ClickReadMore : ScheduleCleaningFormIntent()
