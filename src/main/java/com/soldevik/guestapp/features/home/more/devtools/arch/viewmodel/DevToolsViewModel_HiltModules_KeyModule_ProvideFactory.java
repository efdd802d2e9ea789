/*
 * Exposes the DevToolsViewModel key-set entry as a Factory of Boolean: get and provide both
 * delegate to KeyModule.provide, and create returns one shared instance held in a nested holder
 * class.
 */
package com.soldevik.guestapp.features.home.more.devtools.arch.viewmodel;

import dagger.internal.Factory;

public final class DevToolsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DevToolsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DevToolsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DevToolsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DevToolsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
