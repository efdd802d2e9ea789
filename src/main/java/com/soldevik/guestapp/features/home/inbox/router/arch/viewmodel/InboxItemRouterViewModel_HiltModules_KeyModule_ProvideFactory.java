/*
 * Exposes KeyModule.provide as a Factory<Boolean> backed by one shared instance. Both get and the
 * static provide forward to KeyModule.provide.
 */
package com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel;

import dagger.internal.Factory;

public final class InboxItemRouterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InboxItemRouterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InboxItemRouterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating INSTANCE until create first touches it, relying on class
   * initialisation running once.
   */
  private static final class InstanceHolder {
    private static final InboxItemRouterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InboxItemRouterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
