package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

/**
 * Loads the preview once; ClickRetryLoadData loads it again.
 */
data object LoadData : ConfirmCleaningIntent()
