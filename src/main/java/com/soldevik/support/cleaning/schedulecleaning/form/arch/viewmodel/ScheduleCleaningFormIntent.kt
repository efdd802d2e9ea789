/*
 * Sealed root for form intents; subclasses must live in this module and package.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

sealed class ScheduleCleaningFormIntent
