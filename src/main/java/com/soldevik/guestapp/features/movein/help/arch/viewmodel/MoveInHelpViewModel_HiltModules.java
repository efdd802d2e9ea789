/*
 * Registers MoveInHelpViewModel in Hilt's view-model maps in two parts. BindsModule maps the class
 * key to the view model, typed as ViewModel. KeyModule puts the same class key into a key set,
 * with true as its value.
 */
package com.soldevik.guestapp.features.movein.help.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class MoveInHelpViewModel_HiltModules {
  /**
   * The private constructor blocks instances; the class only groups the two modules.
   */
  private MoveInHelpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MoveInHelpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MoveInHelpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MoveInHelpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed constant, so the map entry adds nothing beyond its class key.
      return true;
    }
  }
}
