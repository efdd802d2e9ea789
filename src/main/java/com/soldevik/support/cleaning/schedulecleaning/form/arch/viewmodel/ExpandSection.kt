/*
 * Form intent holding one ScheduleCleaningFormSection; instances compare by that section.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

data class ExpandSection(val section: ScheduleCleaningFormSection) : ScheduleCleaningFormIntent()
