/*
 * Dagger factory for KeyModule's key-set entry. get boxes the boolean that provide obtains from
 * KeyModule.provide, and create returns one lazily built, shared factory.
 */
package com.soldevik.movein.communicator.arch.viewmodel;

import dagger.internal.Factory;

public final class MoveInCommunicatorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxed to Boolean to meet Factory<Boolean>.
    return provide();
  }

  public static MoveInCommunicatorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MoveInCommunicatorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialisation on first use builds the single instance.
   */
  private static final class InstanceHolder {
    private static final MoveInCommunicatorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoveInCommunicatorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
