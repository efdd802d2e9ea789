/*
 * Registers StayGuideViewModel in two Hilt view-model maps, using the same class key in each.
 * BindsModule maps the key to the view-model instance. KeyModule adds the key to Hilt's key set.
 */
package com.soldevik.myplace.stayguide.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class StayGuideViewModel_HiltModules {
  private StayGuideViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StayGuideViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StayGuideViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StayGuideViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
