/*
 * Intent asking the view model to resend the loaded message.
 */
package com.soldevik.support.messageactions.session.arch.viewmodel

internal data object ResendMessage : SessionMessageActionsIntent()
