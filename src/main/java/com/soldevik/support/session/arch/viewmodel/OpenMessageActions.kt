/*
 * Public SupportSessionIntent carrying one message id string, compared by value.
 */
package com.soldevik.support.session.arch.viewmodel

data class OpenMessageActions(val messageId: String) : SupportSessionIntent()
