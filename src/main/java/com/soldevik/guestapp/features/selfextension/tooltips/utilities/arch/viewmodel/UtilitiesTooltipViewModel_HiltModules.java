/*
 * Registers UtilitiesTooltipViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule places the injected instance in the ViewModel map under its class key. KeyModule
 * adds that same class key to the key set.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.utilities.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class UtilitiesTooltipViewModel_HiltModules {
  /**
   * The private constructor means this class only groups the two modules and is never
   * instantiated.
   */
  private UtilitiesTooltipViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UtilitiesTooltipViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UtilitiesTooltipViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UtilitiesTooltipViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only fills the required map value, because the entry's class key is what
      // records the view model.
      return true;
    }
  }
}
