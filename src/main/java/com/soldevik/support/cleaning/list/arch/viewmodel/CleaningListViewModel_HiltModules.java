/*
 * Registers CleaningListViewModel with Hilt through two Dagger modules. BindsModule puts the
 * injected instance into the view model map as a ViewModel under its class key, and KeyModule adds
 * the same class key to the key set.
 */
package com.soldevik.support.cleaning.list.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class CleaningListViewModel_HiltModules {
  private CleaningListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CleaningListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CleaningListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CleaningListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed true; what this binding adds is the map entry's key.
      return true;
    }
  }
}
