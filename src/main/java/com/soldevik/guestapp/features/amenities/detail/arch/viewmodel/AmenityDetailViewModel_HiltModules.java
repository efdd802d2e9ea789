/*
 * Registers AmenityDetailViewModel with Hilt's view-model lookup through two modules. BindsModule
 * puts the view model into the map of ViewModel bindings, and KeyModule adds its class key to the
 * key set. Both modules use the same LazyClassKey.
 */
package com.soldevik.guestapp.features.amenities.detail.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class AmenityDetailViewModel_HiltModules {
  private AmenityDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AmenityDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AmenityDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AmenityDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what matters is that the key is present.
      return true;
    }
  }
}
