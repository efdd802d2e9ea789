/*
 * Form intent carrying whether an add-on is checked and its CleaningServiceType.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

import com.soldevik.support.cleaning.models.CleaningServiceType

data class ClickAddOnService(val isChecked: Boolean, val type: CleaningServiceType) : ScheduleCleaningFormIntent()
