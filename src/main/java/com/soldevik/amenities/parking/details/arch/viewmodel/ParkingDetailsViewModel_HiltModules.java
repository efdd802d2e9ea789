/*
 * Registers ParkingDetailsViewModel with Hilt's view model map. BindsModule binds the view model
 * into the map of ViewModel objects under its class key. KeyModule adds the same class key to the
 * key set with a true marker. Private constructors keep these holder classes from being
 * instantiated.
 */
package com.soldevik.amenities.parking.details.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class ParkingDetailsViewModel_HiltModules {
  private ParkingDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ParkingDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ParkingDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ParkingDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters, so the value is a constant marker.
      return true;
    }
  }
}
