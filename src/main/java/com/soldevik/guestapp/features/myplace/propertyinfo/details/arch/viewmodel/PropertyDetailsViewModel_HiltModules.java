/*
 * Registers PropertyDetailsViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the view model into the ViewModel map under its class key, and KeyModule adds
 * the same class key to a key set.
 */
package com.soldevik.guestapp.features.myplace.propertyinfo.details.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class PropertyDetailsViewModel_HiltModules {
  private PropertyDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PropertyDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PropertyDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PropertyDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks the entry. The class key on the method is what lands in the key
      // set.
      return true;
    }
  }
}
