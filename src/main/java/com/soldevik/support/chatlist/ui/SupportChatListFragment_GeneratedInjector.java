package com.soldevik.support.chatlist.ui;

/**
 * A generated interface that helps wire an Android component to the generated Hilt component.
 */
public interface SupportChatListFragment_GeneratedInjector {
  /**
   * Hilt's component implements this to fill the fragment's injected fields.
   */
  void injectSupportChatListFragment(SupportChatListFragment supportChatListFragment);
}
