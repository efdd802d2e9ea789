/*
 * Captures the arguments of one ChatList call, including the list state and modifier, and replays
 * that call with the Composer it is invoked with.
 */
package com.soldevik.support.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.soldevik.support.session.ui.items.ChatItem

/**
 * Carries only the handlers ChatList takes; screen-level ones such as back, refresh, load more,
 * dismiss and close are absent. A new ChatList parameter needs a matching field here as well.
 */
class ChatListLambda(
  private val items: List<ChatItem>,
  private val hasMore: Boolean,
  private val onLinkClick: (Any?, Any?) -> Unit,
  private val onChoiceClick: (Any?, Any?) -> Unit,
  private val onRetryStartChatClick: () -> Unit,
  private val onMessageAttachmentClick: (Any?) -> Unit,
  private val onResendMessageClick: (Any?) -> Unit,
  private val onMessageActionsClick: (Any?) -> Unit,
  private val onRetryCreateFollowUpClick: () -> Unit,
  private val onRetryFollowUpMessageActionsClick: () -> Unit,
  private val onChatTaskBoxClick: (Any?) -> Unit,
  private val onRetryClick: () -> Unit,
  private val listState: LazyListState,
  private val modifier: Modifier,
  private val `$changed`: Int,
  private val `$changed1`: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, flags: Int) {
    // The integer passed to invoke is not read. `$changed` gets its lowest bit set, so 0b10
    // becomes 0b11, and `$changed1` is forwarded as stored.
    ChatList(items = items,
      hasMore = hasMore,
      onLinkClick = onLinkClick,
      onChoiceClick = onChoiceClick,
      onRetryStartChatClick = onRetryStartChatClick,
      onMessageAttachmentClick = onMessageAttachmentClick,
      onResendMessageClick = onResendMessageClick,
      onMessageActionsClick = onMessageActionsClick,
      onRetryCreateFollowUpClick = onRetryCreateFollowUpClick,
      onRetryFollowUpMessageActionsClick = onRetryFollowUpMessageActionsClick,
      onChatTaskBoxClick = onChatTaskBoxClick,
      onRetryClick = onRetryClick,
      listState = listState,
      modifier = modifier,
      `$composer` = composer,
      `$changed` = `$changed` or 0b1,
      `$changed1` = `$changed1`)
  }
}
