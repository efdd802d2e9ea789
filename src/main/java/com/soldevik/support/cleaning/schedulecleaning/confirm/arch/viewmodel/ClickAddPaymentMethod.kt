/*
 * Singleton intent for the user's tap to add a payment method.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

internal data object ClickAddPaymentMethod : ConfirmCleaningIntent()
