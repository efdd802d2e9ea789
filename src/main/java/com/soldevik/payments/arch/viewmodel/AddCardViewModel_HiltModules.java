/*
 * Registers AddCardViewModel with Hilt's view-model lookup through two Dagger modules: one binds
 * the injected instance into a map of ViewModel keyed by its class, and the other adds the same
 * class key, mapped to true, to Hilt's key set.
 */
package com.soldevik.payments.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class AddCardViewModel_HiltModules {
  private AddCardViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddCardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddCardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddCardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
