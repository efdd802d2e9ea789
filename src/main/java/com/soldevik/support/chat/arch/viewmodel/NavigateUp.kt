package com.soldevik.support.chat.arch.viewmodel

/**
 * Payload-free event singleton; all uses share one instance.
 */
data object NavigateUp : SupportChatUIEvent()
