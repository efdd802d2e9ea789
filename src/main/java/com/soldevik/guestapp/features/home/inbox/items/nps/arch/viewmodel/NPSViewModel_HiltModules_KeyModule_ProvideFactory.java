/*
 * Supplies the boolean key-set entry from KeyModule as a Factory by returning KeyModule.provide().
 * create hands out one shared instance, held in a holder class that is only initialized on first
 * access.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch.viewmodel;

import dagger.internal.Factory;

public final class NPSViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NPSViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NPSViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NPSViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NPSViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
