/*
 * Intent that must come first; it supplies the ids the other intents use.
 */
package com.soldevik.support.messageactions.chat.arch.viewmodel

internal data class LoadData(
    val isInFollowUpCreation: Boolean,
    val messageId: String,
    val supportCaseId: String
) : ChatMessageActionsIntent()
