package com.soldevik.support.messageactions.chat.arch.viewmodel

/**
 * Closes the message actions once an action has run.
 */
data object Dismiss : ChatMessageActionsUIEvent()
