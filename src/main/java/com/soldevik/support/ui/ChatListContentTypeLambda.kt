/*
 * Returns null as the content type for every index after reading that item, so an out-of-range
 * index throws.
 */
package com.soldevik.support.ui

import com.soldevik.support.session.ui.items.ChatItem
import kotlin.jvm.internal.Lambda

class ChatListContentTypeLambda(
  private val items: List<ChatItem>,
) :
  Lambda<Any?>(1), Function1<Int, Any?> {
  override fun invoke(index: Int): Any? = items[index].let { _ -> null }
}
