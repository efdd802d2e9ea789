/*
 * Registers SelfExtensionFailureViewModel with Hilt's view-model maps in two parts. BindsModule
 * puts the view model, typed as ViewModel, into the map keyed by its class through LazyClassKey.
 * KeyModule puts true under the same key into the key-set map, so a lookup can tell the class is
 * registered without building it.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class SelfExtensionFailureViewModel_HiltModules {
  private SelfExtensionFailureViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelfExtensionFailureViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelfExtensionFailureViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelfExtensionFailureViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
