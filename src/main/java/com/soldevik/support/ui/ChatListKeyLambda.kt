/*
 * Turns a key function of index and item into an index-only lookup by passing items[index] along
 * with the index.
 */
package com.soldevik.support.ui

import com.soldevik.support.session.ui.items.ChatItem
import kotlin.jvm.internal.Lambda

class ChatListKeyLambda(
  private val key: (Int, ChatItem) -> Any,
  private val items: List<ChatItem>,
) :
  Lambda<Any>(1), Function1<Int, Any> {
  override fun invoke(index: Int): Any {
    return key(
      index,
      items[index],
    )
  }
}
