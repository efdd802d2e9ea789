/*
 * Event asking the screen to resend a follow-up-creation message itself.
 */
package com.soldevik.support.messageactions.chat.arch.viewmodel

internal data object ResendFollowUpCreationMessage : ChatMessageActionsUIEvent()
