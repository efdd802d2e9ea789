package com.soldevik.support.messageactions.session.arch.viewmodel

/**
 * Closes the message actions once an action has run.
 */
data object Dismiss : SessionMessageActionsUIEvent()
