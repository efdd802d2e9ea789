/*
 * Wraps scrolling the held LazyListState to the bottom as a suspend action; the CoroutineScope
 * argument is not used.
 */
package com.soldevik.support.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class ChatScrollToBottomAction(private val chatListState: LazyListState) :
  suspend (CoroutineScope) -> Unit {
  /** Scrolls the chat list to the bottom. */
  override suspend fun invoke(scope: CoroutineScope) {
    chatListState.scrollToBottom()
  }
}
