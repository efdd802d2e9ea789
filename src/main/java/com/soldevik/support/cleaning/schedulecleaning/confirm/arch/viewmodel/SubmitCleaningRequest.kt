/*
 * Payload-free intent, a separate case from PayAndSubmitCleaningRequest for matching.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

data object SubmitCleaningRequest : ConfirmCleaningIntent()
