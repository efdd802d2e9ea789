/*
 * Registers HomeRouterViewModel with Hilt's view model map through two modules. One module adds
 * the class key to a key set, and the other binds the instance under that same key.
 */
package com.soldevik.guestapp.features.home.navigation.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class HomeRouterViewModel_HiltModules {
  private HomeRouterViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true carries no meaning of its own; what counts is that the class key is
     * present in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HomeRouterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected HomeRouterViewModel as a plain ViewModel under the same lazy class key
     * that KeyModule adds.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HomeRouterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeRouterViewModel vm);
  }
}
