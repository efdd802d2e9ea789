/*
 * One-off confirm screen event carrying the URL to open.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

data class OpenUrl(val url: String) : ConfirmCleaningUIEvent()
