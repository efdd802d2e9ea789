/*
 * Payload-free SupportChatListUIEvent singleton; every reference is the same object.
 */
package com.soldevik.support.chatlist.arch.viewmodel

internal data object NavigateToNewChat : SupportChatListUIEvent()
