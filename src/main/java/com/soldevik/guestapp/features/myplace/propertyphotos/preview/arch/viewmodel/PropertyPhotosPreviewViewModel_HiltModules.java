/*
 * Hooks PropertyPhotosPreviewViewModel into Hilt's view model lookup. BindsModule maps its class
 * key to the ViewModel binding, and KeyModule adds that class key to a key set.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.preview.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class PropertyPhotosPreviewViewModel_HiltModules {
  private PropertyPhotosPreviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PropertyPhotosPreviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PropertyPhotosPreviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PropertyPhotosPreviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The return value is only a marker. The set entry is identified by the class key.
      return true;
    }
  }
}
