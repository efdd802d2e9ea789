/*
 * Registers WalkthroughViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule adds the view model to the map of ViewModel bindings, keyed by its class. KeyModule
 * adds the same class key to the key set that Hilt reads to learn which view models it can inject.
 */
package com.soldevik.login.walkthrough.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class WalkthroughViewModel_HiltModules {
  private WalkthroughViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WalkthroughViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WalkthroughViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WalkthroughViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters. The boolean value itself is never branched on.
      return true;
    }
  }
}
