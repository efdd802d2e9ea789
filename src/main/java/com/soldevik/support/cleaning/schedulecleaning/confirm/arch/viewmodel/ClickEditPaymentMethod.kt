/*
 * Singleton intent for the user's tap to edit the payment method.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

internal data object ClickEditPaymentMethod : ConfirmCleaningIntent()
