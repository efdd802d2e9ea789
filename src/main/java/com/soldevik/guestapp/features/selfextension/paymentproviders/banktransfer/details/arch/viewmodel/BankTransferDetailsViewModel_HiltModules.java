/*
 * Registers BankTransferDetailsViewModel in Hilt's view-model maps under a lazy class key.
 * KeyModule puts a true entry into the key-set map, which marks the class as present. BindsModule
 * binds the view model into the ViewModel map under the same key, so the two lookups match.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class BankTransferDetailsViewModel_HiltModules {
  private BankTransferDetailsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of the key matters; the value is the constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BankTransferDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BankTransferDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BankTransferDetailsViewModel vm);
  }
}
