/*
 * Registers CleaningPricesViewModel with Hilt's view model map in two parts. KeyModule adds a true
 * entry to the key set under the view model's class key, and BindsModule maps that same class key
 * to the concrete instance typed as ViewModel. Both use the same LazyClassKey so the key set and
 * the binding map line up.
 */
package com.soldevik.support.cleaning.schedulecleaning.prices.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class CleaningPricesViewModel_HiltModules {
  private CleaningPricesViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CleaningPricesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no data; the entry exists to put the class key into the key set.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CleaningPricesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CleaningPricesViewModel vm);
  }
}
