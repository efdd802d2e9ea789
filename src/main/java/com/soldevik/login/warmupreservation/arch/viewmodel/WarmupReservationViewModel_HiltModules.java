/*
 * Registers WarmupReservationViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the view model into the ViewModel multibinding map, keyed lazily by its class.
 * KeyModule adds the same key to the key set that Hilt reads to decide which view models it can
 * inject.
 */
package com.soldevik.login.warmupreservation.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class WarmupReservationViewModel_HiltModules {
  private WarmupReservationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the view model under the ViewModel supertype without writing any construction
     * code. Construction still goes through the factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WarmupReservationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WarmupReservationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WarmupReservationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true carries no meaning of its own. Only the key's presence in the set
      // counts.
      return true;
    }
  }
}
