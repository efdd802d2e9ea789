/*
 * Registers MoveInDetailsViewModel with Hilt's view model map in two parts. BindsModule maps the
 * class key to the view model itself under HiltViewModelMap, and KeyModule adds the same class key
 * to the key set with the value true.
 */
package com.soldevik.guestapp.features.movein.details.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class MoveInDetailsViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class from being instantiated.
   */
  private MoveInDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MoveInDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MoveInDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MoveInDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
