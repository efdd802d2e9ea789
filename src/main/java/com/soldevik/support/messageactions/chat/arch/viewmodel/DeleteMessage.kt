/*
 * Intent to delete the loaded message and close the menu.
 */
package com.soldevik.support.messageactions.chat.arch.viewmodel

internal data object DeleteMessage : ChatMessageActionsIntent()
