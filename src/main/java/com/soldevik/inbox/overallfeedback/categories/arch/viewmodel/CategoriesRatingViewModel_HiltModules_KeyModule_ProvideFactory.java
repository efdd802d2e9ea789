/*
 * Supplies the true key-set entry for CategoriesRatingViewModel as a Dagger factory that is shared
 * as one instance.
 */
package com.soldevik.inbox.overallfeedback.categories.arch.viewmodel;

import dagger.internal.Factory;

public final class CategoriesRatingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the true returned by provide into a Boolean.
    return provide();
  }

  public static CategoriesRatingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised only on first access, so by the JVM's class initialisation
    // rules the single instance is created lazily and once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CategoriesRatingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CategoriesRatingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoriesRatingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
