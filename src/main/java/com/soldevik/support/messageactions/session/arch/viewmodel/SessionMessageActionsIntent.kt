/*
 * Base of all intents that the message-actions view model dispatches in its when.
 */
package com.soldevik.support.messageactions.session.arch.viewmodel

sealed class SessionMessageActionsIntent
