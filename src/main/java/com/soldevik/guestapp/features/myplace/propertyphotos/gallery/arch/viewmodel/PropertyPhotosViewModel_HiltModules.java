/*
 * Makes PropertyPhotosViewModel reachable through Hilt's view model machinery. BindsModule binds
 * it into the ViewModel map keyed by its class, and KeyModule records that class key in a key set.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.gallery.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class PropertyPhotosViewModel_HiltModules {
  private PropertyPhotosViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PropertyPhotosViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PropertyPhotosViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PropertyPhotosViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here. The returned true is a marker value.
      return true;
    }
  }
}
