/*
 * Singleton intent for the user's tap on terms and conditions.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

internal data object ClickTermsAndConditions : ConfirmCleaningIntent()
