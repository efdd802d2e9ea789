/*
 * Immutable holder of chat list items; copy() produces updated states.
 */
package com.soldevik.support.chatlist.arch.viewmodel

import com.soldevik.support.chatlist.ui.items.SupportChatListItem

data class SupportChatListState(val items: List<SupportChatListItem>)
