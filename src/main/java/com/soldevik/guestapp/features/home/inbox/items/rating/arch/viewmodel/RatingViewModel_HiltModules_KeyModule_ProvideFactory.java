/*
 * Wraps KeyModule.provide as a Factory<Boolean> whose get boxes that result; one shared instance
 * is served from a lazily loaded holder.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch.viewmodel;

import dagger.internal.Factory;

public final class RatingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RatingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates so that the module stays the only source of the value.
    return RatingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RatingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RatingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
