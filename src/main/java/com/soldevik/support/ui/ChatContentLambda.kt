/*
 * Captures every argument of one Chat call, including the header and footer slots and the stored
 * change and default flags, and replays that call each time it is invoked with a Composer. All
 * fields are fixed at construction, so each invocation passes the same values. Only the Composer
 * comes from the caller, and the integer passed alongside it is not read.
 */
package com.soldevik.support.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.support.session.ui.items.ChatItem

/**
 * Fields map one to one onto Chat's parameters, so adding a Chat parameter means adding a field
 * here and forwarding it in invoke.
 */
class ChatContentLambda(
  private val title: TextResource,
  private val subtitle: TextResource,
  private val chatName: String,
  private val isLoading: Boolean,
  private val isEnabled: Boolean,
  private val showBanner: Boolean,
  private val items: List<ChatItem>,
  private val showRetry: Boolean,
  private val isOffline: Boolean,
  private val onBackClick: (Any?) -> Unit,
  private val onLinkClick: (Any?, Any?) -> Unit,
  private val onChoiceClick: (Any?, Any?) -> Unit,
  private val onRetryStartChatClick: () -> Unit,
  private val onRetryCreateFollowUpClick: () -> Unit,
  private val onRetryFollowUpMessageActionsClick: () -> Unit,
  private val onRetryClick: () -> Unit,
  private val onMessageAttachmentClick: (Any?) -> Unit,
  private val onResendMessageClick: (Any?) -> Unit,
  private val onMessageActionsClick: (Any?) -> Unit,
  private val onChatTaskBoxClick: (Any?) -> Unit,
  private val onRefreshClick: () -> Unit,
  private val onLoadMoreClick: () -> Unit,
  private val onDismissClick: (Any?) -> Unit,
  private val onCloseClick: () -> Unit,
  private val headerContent: @Composable BoxScope.() -> Unit,
  private val footerContent: @Composable BoxScope.() -> Unit,
  private val `$changed`: Int,
  private val `$changed1`: Int,
  private val `$default`: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, flags: Int) {
    // `$changed` is forwarded with its lowest bit set: a stored 0b100 is sent as 0b101, and a
    // stored 0b101 stays 0b101. `$changed1` and `$default` are passed through unchanged.
    Chat(
      title = title,
      subtitle = subtitle,
      chatName = chatName,
      isLoading = isLoading,
      isEnabled = isEnabled,
      showBanner = showBanner,
      items = items,
      showRetry = showRetry,
      isOffline = isOffline,
      onBackClick = onBackClick,
      onLinkClick = onLinkClick,
      onChoiceClick = onChoiceClick,
      onRetryStartChatClick = onRetryStartChatClick,
      onRetryCreateFollowUpClick = onRetryCreateFollowUpClick,
      onRetryFollowUpMessageActionsClick = onRetryFollowUpMessageActionsClick,
      onRetryClick = onRetryClick,
      onMessageAttachmentClick = onMessageAttachmentClick,
      onResendMessageClick = onResendMessageClick,
      onMessageActionsClick = onMessageActionsClick,
      onChatTaskBoxClick = onChatTaskBoxClick,
      onRefreshClick = onRefreshClick,
      onLoadMoreClick = onLoadMoreClick,
      onDismissClick = onDismissClick,
      onCloseClick = onCloseClick,
      headerContent = headerContent,
      footerContent = footerContent,
      `$composer` = composer,
      `$changed` = `$changed` or 0b1,
      `$changed1` = `$changed1`,
      `$default` = `$default`,
    )
  }
}
