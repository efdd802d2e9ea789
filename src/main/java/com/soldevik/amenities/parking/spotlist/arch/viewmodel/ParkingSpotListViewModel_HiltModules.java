/*
 * Registers ParkingSpotListViewModel with Hilt's ViewModel maps in two parts: KeyModule puts the
 * class into the key set, and BindsModule maps the same class key to the injected instance, typed
 * as ViewModel.
 */
package com.soldevik.amenities.parking.spotlist.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class ParkingSpotListViewModel_HiltModules {
  private ParkingSpotListViewModel_HiltModules() {
  }

  @dagger.Module
  public final static class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true and only marks presence; the ViewModel class key is what the key
     * set records.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ParkingSpotListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ParkingSpotListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ParkingSpotListViewModel vm);
  }
}
