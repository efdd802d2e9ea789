package com.soldevik.support.chat.arch.viewmodel

/**
 * Payload-free event singleton; every reference points to the same object.
 */
data object NavigateToFollowUpCreationMessageActions : SupportChatUIEvent()
