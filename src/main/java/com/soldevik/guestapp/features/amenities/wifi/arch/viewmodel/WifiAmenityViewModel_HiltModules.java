/*
 * Registers WifiAmenityViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the view model into the HiltViewModelMap under its class key. KeyModule adds
 * the same class key to the key set with the value true, so both maps must use the identical key
 * for the lookup to match.
 */
package com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class WifiAmenityViewModel_HiltModules {
  private WifiAmenityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WifiAmenityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WifiAmenityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WifiAmenityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
