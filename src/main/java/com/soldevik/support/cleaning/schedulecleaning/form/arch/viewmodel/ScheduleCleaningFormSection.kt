/*
 * sectionOrder equals each ordinal, 0 to 2, but is stored explicitly so reordering constants won't
 * change it.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

enum class ScheduleCleaningFormSection(val sectionOrder: Int) {
    CALENDAR(0),
    ADD_ONS(1),
    CLEANING_RULES(2)
}
