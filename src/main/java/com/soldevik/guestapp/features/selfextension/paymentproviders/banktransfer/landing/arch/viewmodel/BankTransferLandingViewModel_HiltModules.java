/*
 * Registers BankTransferLandingViewModel with Hilt through two map contributions, both keyed by
 * the view model's class. BindsModule puts the injected instance into the view model map under the
 * ViewModel supertype, and KeyModule adds the same class key to the key set.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.landing.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class BankTransferLandingViewModel_HiltModules {
  private BankTransferLandingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BankTransferLandingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BankTransferLandingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BankTransferLandingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true carries no meaning of its own. The entry's class key is what records the
      // view model.
      return true;
    }
  }
}
