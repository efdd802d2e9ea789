/*
 * Sealed parent of the navigation, payment, exit and snackbar events in this package.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

sealed class ConfirmCleaningUIEvent
