/*
 * Registers ThirdPartyParkingDetailsViewModel with Hilt's ViewModel maps: KeyModule adds its class
 * to the key set, and BindsModule maps that same class key to the injected instance, typed as
 * ViewModel.
 */
package com.soldevik.amenities.parking.thirdparty.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class ThirdPartyParkingDetailsViewModel_HiltModules {
  private ThirdPartyParkingDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public final static class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; the class key is what ends up in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ThirdPartyParkingDetailsViewModel.class)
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
    @LazyClassKey(ThirdPartyParkingDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ThirdPartyParkingDetailsViewModel vm);
  }
}
