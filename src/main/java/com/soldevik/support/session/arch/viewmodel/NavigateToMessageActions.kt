/*
 * Internal data class wrapping one message id string as a SupportSessionUIEvent.
 */
package com.soldevik.support.session.arch.viewmodel

internal data class NavigateToMessageActions(val messageId: String) : SupportSessionUIEvent()
