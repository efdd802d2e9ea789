/*
 * Registers AmenityDetailRouterViewModel with Hilt. BindsModule maps its class to a ViewModel
 * binding, and KeyModule adds the same class key to the key set. Both use one LazyClassKey so the
 * two entries match.
 */
package com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class AmenityDetailRouterViewModel_HiltModules {
  private AmenityDetailRouterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AmenityDetailRouterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AmenityDetailRouterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AmenityDetailRouterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here; the value is always true.
      return true;
    }
  }
}
