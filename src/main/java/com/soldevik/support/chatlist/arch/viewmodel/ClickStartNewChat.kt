/*
 * Payload-free SupportChatListIntent singleton; every reference is the same object.
 */
package com.soldevik.support.chatlist.arch.viewmodel

internal data object ClickStartNewChat : SupportChatListIntent()
