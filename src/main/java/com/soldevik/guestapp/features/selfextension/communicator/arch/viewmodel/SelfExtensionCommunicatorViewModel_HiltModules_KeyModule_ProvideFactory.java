/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, so the key-set entry can be requested
 * like any other binding. create returns one shared instance, and get boxes the true that provide
 * returns.
 */
package com.soldevik.guestapp.features.selfextension.communicator.arch.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SelfExtensionCommunicatorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelfExtensionCommunicatorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelfExtensionCommunicatorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Class initialization creates this instance only on the first call to create.
     */
    private static final SelfExtensionCommunicatorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelfExtensionCommunicatorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
