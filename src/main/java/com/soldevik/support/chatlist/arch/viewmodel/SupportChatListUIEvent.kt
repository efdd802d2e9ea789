/*
 * Sealed root for chat list UI events, so a when over them can be exhaustive.
 */
package com.soldevik.support.chatlist.arch.viewmodel

sealed class SupportChatListUIEvent
