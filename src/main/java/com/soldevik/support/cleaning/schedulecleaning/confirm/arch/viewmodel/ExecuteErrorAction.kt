/*
 * Payload-free intent; as a data object it has exactly one instance.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

data object ExecuteErrorAction : ConfirmCleaningIntent()
