/*
 * Payload-free intent; a data object, so every reference is one instance.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

data object ViewAllSessions : ConfirmCleaningIntent()
