/*
 * Renders one row of the chat list for a given index. It looks up the item, computes a test
 * position from the full list, and hands the item to ChatListItem with fixed padding and the
 * captured click handlers.
 */
package com.soldevik.support.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soldevik.compose.semantics.testLazyItemPosition
import com.soldevik.support.session.ui.items.ChatItem
import kotlin.jvm.internal.Lambda

class ChatListItemContentLambda(
  private val items: List<ChatItem>,
  private val allItems: List<ChatItem>,
  private val onLinkClick: (Any?, Any?) -> Unit,
  private val onChoiceClick: (Any?, Any?) -> Unit,
  private val onRetryStartChatClick: () -> Unit,
  private val onMessageAttachmentClick: (Any?) -> Unit,
  private val onResendMessageClick: (Any?) -> Unit,
  private val onMessageActionsClick: (Any?) -> Unit,
  private val onRetryCreateFollowUpClick: () -> Unit,
  private val onRetryFollowUpMessageActionsClick: () -> Unit,
  private val onChatTaskBoxClick: (Any?) -> Unit,
) : Lambda<Unit>(4),
  Function4<LazyItemScope, Int, Composer, Int, Unit> {
  override fun invoke(
    scope: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int,
  ) {
    // An index outside items throws here. allItems is read only for its last index: with 5 entries
    // in allItems, index 0 gets position 4 and index 4 gets position 0.
    val item = items[index]
    // Position counted from the end of the list, used by UI tests.
    val logicalIndex = allItems.lastIndex - index
    // Padding of 16 dp left and right and 8 dp above and below is applied after the test position.
    // Both change flags are passed as 0 rather than the incoming changed value.
    ChatListItem(
      item = item,
      modifier =
        Modifier.testLazyItemPosition(logicalIndex)
          .padding(horizontal = 16.dp, vertical = 8.dp),
      onLinkClick = onLinkClick,
      onChoiceClick = onChoiceClick,
      onRetryStartChatClick = onRetryStartChatClick,
      onMessageAttachmentClick = onMessageAttachmentClick,
      onResendMessageClick = onResendMessageClick,
      onMessageActionsClick = onMessageActionsClick,
      onRetryCreateFollowUpClick = onRetryCreateFollowUpClick,
      onRetryFollowUpMessageActionsClick = onRetryFollowUpMessageActionsClick,
      onChatTaskBoxClick = onChatTaskBoxClick,
      `$composer` = composer,
      `$changed` = 0,
      `$changed1` = 0,
    )
  }
}
