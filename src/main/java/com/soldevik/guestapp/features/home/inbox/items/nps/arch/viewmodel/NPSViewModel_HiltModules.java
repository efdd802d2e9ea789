/*
 * Registers NPSViewModel with Hilt's view-model lookup through two modules. BindsModule puts the
 * instance into the map of ViewModel bindings under its class key. KeyModule adds the same class
 * key to the key set with a true marker.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class NPSViewModel_HiltModules {
  private NPSViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NPSViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NPSViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NPSViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
