/*
 * UI event carrying its message as a TextResource, not a raw String.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource

data class ShowNegativeSnackbar(val message: TextResource) : ConfirmCleaningUIEvent()
