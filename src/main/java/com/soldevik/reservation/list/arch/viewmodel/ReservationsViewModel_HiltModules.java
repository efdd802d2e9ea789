/*
 * Registers ReservationsViewModel with Hilt's view-model lookup. KeyModule adds the class to the
 * key set, where true only marks presence. BindsModule maps the same class key to the
 * ReservationsViewModel instance Dagger builds, typed as ViewModel.
 */
package com.soldevik.reservation.list.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class ReservationsViewModel_HiltModules {
  private ReservationsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReservationsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReservationsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReservationsViewModel vm);
  }
}
