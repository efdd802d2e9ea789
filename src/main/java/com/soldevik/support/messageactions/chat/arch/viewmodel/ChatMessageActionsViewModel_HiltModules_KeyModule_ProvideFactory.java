/*
 * Exposes KeyModule's true marker to Dagger as a Factory<Boolean>. get and the static provide both
 * delegate to that module method.
 */
package com.soldevik.support.messageactions.chat.arch.viewmodel;

import dagger.internal.Factory;

public final class ChatMessageActionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatMessageActionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatMessageActionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the shared instance on the first create call, and class
   * initialization guarantees it is made only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final ChatMessageActionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatMessageActionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
