/*
 * Registers CleaningServicesViewModel with Hilt's view model map. KeyModule puts the class key
 * into the key set with a constant true value, and BindsModule binds the concrete instance as
 * ViewModel under that same key. The matching LazyClassKey on both methods ties the two entries
 * together.
 */
package com.soldevik.support.cleaning.schedulecleaning.services.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class CleaningServicesViewModel_HiltModules {
  private CleaningServicesViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CleaningServicesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself is unused data; only the key's presence in the set matters.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CleaningServicesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CleaningServicesViewModel vm);
  }
}
