/*
 * Registers RouterViewModel with Hilt's view model lookup through two Dagger modules: BindsModule
 * adds the view model to the ViewModel map under a lazy class key, and KeyModule adds the same key
 * to the key set with the value true. Private constructors keep both modules and the holder from
 * being instantiated.
 */
package com.soldevik.guestapp.features.router.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class RouterViewModel_HiltModules {
  private RouterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RouterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RouterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RouterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
