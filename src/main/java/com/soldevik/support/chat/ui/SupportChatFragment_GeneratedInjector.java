package com.soldevik.support.chat.ui;

/**
 * A generated interface that helps wire an Android component to the generated Hilt component.
 */
public interface SupportChatFragment_GeneratedInjector {
  /**
   * Hilt's component implements this to fill the fragment's injected fields.
   */
  void injectSupportChatFragment(SupportChatFragment supportChatFragment);
}
