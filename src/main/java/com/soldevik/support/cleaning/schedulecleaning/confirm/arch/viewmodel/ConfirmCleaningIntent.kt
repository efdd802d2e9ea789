/*
 * Sealed root of the user actions sent to the confirm-cleaning view model.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

sealed class ConfirmCleaningIntent
