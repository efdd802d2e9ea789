/*
 * Singleton intent asking to retry loading the confirm-screen data.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

internal data object ClickRetryLoadData : ConfirmCleaningIntent()
