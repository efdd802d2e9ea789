/*
 * Exposes KeyModule's constant true through Dagger's Factory interface, using one stateless shared
 * instance.
 */
package com.soldevik.login.magiclinksuccess.arch.viewmodel;

import dagger.internal.Factory;

public final class MagicLinkResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MagicLinkResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class delays creating the instance until create() is first called, and JVM
    // class initialization guarantees it is built only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MagicLinkResultViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MagicLinkResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MagicLinkResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
