package com.soldevik.support.session.arch.viewmodel

/**
 * Sends the typed message with the selected attachments.
 */
data class Send(val message: String) : SupportSessionIntent()
