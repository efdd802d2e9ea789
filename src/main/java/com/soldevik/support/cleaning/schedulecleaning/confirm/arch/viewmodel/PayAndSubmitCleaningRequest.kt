/*
 * Payload-free intent, a separate case from SubmitCleaningRequest for matching.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

data object PayAndSubmitCleaningRequest : ConfirmCleaningIntent()
