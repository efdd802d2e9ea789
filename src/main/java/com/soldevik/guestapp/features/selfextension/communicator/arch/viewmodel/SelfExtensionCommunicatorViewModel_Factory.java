/*
 * Builds SelfExtensionCommunicatorViewModel for Dagger. get and the static newInstance each return
 * a new view model and never a cached one, while create hands out one shared factory that holds no
 * state.
 */
package com.soldevik.guestapp.features.selfextension.communicator.arch.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelfExtensionCommunicatorViewModel_Factory implements Factory<SelfExtensionCommunicatorViewModel> {
  @Override
  public SelfExtensionCommunicatorViewModel get() {
    return newInstance();
  }

  public static SelfExtensionCommunicatorViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelfExtensionCommunicatorViewModel newInstance() {
    return new SelfExtensionCommunicatorViewModel();
  }

  private static final class InstanceHolder {
    /**
     * This sits in a nested holder class, so the JVM builds the factory only when create first
     * reads it.
     */
    private static final SelfExtensionCommunicatorViewModel_Factory INSTANCE = new SelfExtensionCommunicatorViewModel_Factory();
  }
}
