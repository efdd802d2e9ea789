/*
 * Registers PriceBreakdownViewModel in the Hilt view model maps. BindsModule maps the view model
 * under its class key, and KeyModule records the same key in the key set. Both modules must use
 * the same LazyClassKey for the lookup to succeed.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class PriceBreakdownViewModel_HiltModules {
  private PriceBreakdownViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PriceBreakdownViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PriceBreakdownViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PriceBreakdownViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no meaning; only the key's presence in the set is used.
      return true;
    }
  }
}
