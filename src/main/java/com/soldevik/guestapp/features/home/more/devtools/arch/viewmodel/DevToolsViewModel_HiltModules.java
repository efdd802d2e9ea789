/*
 * Registers DevToolsViewModel with Hilt's view-model map: BindsModule binds the concrete class
 * into the ViewModel map under a lazy class key, and KeyModule adds that same key to the key set
 * with the value true. Both modules have private constructors, so neither is instantiated from
 * outside.
 */
package com.soldevik.guestapp.features.home.more.devtools.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class DevToolsViewModel_HiltModules {
  private DevToolsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DevToolsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DevToolsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DevToolsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
