/*
 * Registers AmenitiesListViewModel with Hilt's view-model map through two Dagger modules.
 * BindsModule maps the class key to the injected view model instance. KeyModule adds the same key
 * to the Hilt key set, which marks the class as a Hilt view model.
 */
package com.soldevik.guestapp.features.amenities.list.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class AmenitiesListViewModel_HiltModules {
  private AmenitiesListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * As a Binds method it has no body: Dagger supplies the AmenitiesListViewModel and exposes it
     * as a ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AmenitiesListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AmenitiesListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the map key carries meaning here; the true value records that the key belongs to the
     * set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AmenitiesListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
