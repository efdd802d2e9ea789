/*
 * Intent to resend the loaded message, or to hand it to the screen.
 */
package com.soldevik.support.messageactions.chat.arch.viewmodel

internal data object ResendMessage : ChatMessageActionsIntent()
