package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

/**
 * Goes back one step of the cleaning flow.
 */
data object NavigateBack : ConfirmCleaningUIEvent()
