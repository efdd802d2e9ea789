/*
 * Declares the single method a component implements to inject a ChatMessageActionFragment.
 */
package com.soldevik.support.messageactions.chat.ui;

public interface ChatMessageActionFragment_GeneratedInjector {
  void injectChatMessageActionFragment(ChatMessageActionFragment chatMessageActionFragment);
}
