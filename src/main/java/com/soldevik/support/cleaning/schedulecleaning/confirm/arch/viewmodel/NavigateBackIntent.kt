/*
 * Payload-free intent; data object gives one instance and readable toString.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

data object NavigateBackIntent : ConfirmCleaningIntent()
