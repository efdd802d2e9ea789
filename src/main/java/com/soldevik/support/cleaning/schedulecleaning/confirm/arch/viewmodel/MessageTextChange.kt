/*
 * Intent whose only payload is a text string; equality compares that text.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

data class MessageTextChange(val text: String) : ConfirmCleaningIntent()
