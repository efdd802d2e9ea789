/*
 * Holds two Dagger modules that register ForcePromotionViewModel with Hilt's view model support.
 * BindsModule puts the view model into the HiltViewModelMap under its class key. KeyModule adds
 * the same class key to that map's key set. The outer holder and both modules have private
 * constructors.
 */
package com.soldevik.promotion.force.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class ForcePromotionViewModel_HiltModules {
  private ForcePromotionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @LazyClassKey(ForcePromotionViewModel.class)
    @Binds
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(ForcePromotionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @LazyClassKey(ForcePromotionViewModel.class)
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
