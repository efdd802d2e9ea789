/*
 * Registers TelephoneAmenityViewModel with Hilt's view-model map through two Dagger modules.
 * BindsModule maps the class key to the injected view model instance. KeyModule adds the same key
 * to the Hilt key set, so the class is recognized as a Hilt view model.
 */
package com.soldevik.guestapp.features.amenities.telephone.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class TelephoneAmenityViewModel_HiltModules {
  private TelephoneAmenityViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * As a Binds method it has no body: Dagger supplies the TelephoneAmenityViewModel and exposes
     * it as a ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TelephoneAmenityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TelephoneAmenityViewModel vm);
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
    @LazyClassKey(TelephoneAmenityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
