/*
 * Captures the arguments of one ChatListItem call and replays it with the Composer it is invoked
 * with, so every run uses the same item, modifier and click handlers.
 */
package com.soldevik.support.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.soldevik.support.session.ui.items.ChatItem

/**
 * The modifier is used as given, with no padding or test position added.
 */
class ChatListItemLambda(
  private val item: ChatItem,
  private val modifier: Modifier,
  private val onLinkClick: (Any?, Any?) -> Unit,
  private val onChoiceClick: (Any?, Any?) -> Unit,
  private val onRetryStartChatClick: () -> Unit,
  private val onMessageAttachmentClick: (Any?) -> Unit,
  private val onResendMessageClick: (Any?) -> Unit,
  private val onMessageActionsClick: (Any?) -> Unit,
  private val onRetryCreateFollowUpClick: () -> Unit,
  private val onRetryFollowUpMessageActionsClick: () -> Unit,
  private val onChatTaskBoxClick: (Any?) -> Unit,
  private val `$changed`: Int,
  private val `$changed1`: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, flags: Int) {
    // The integer passed to invoke is not read. `$changed` is sent with its lowest bit set, so a
    // stored 0 becomes 1, and `$changed1` goes through as stored.
    ChatListItem(item = item,
      modifier = modifier,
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
      `$changed` = `$changed` or 0b1,
      `$changed1` = `$changed1`)
  }
}
