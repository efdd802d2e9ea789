/*
 * UI event carrying the snackbar text as a TextResource rather than a plain string.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource

data class ShowSnackBar(
    val text: TextResource,
) : ScheduleCleaningFormUIEvent()
