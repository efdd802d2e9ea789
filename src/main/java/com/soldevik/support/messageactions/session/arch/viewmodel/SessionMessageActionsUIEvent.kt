/*
 * Base type for UI events of the message-actions view model.
 */
package com.soldevik.support.messageactions.session.arch.viewmodel

sealed class SessionMessageActionsUIEvent
