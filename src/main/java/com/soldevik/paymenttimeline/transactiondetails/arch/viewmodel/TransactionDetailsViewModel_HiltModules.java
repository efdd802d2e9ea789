/*
 * Registers TransactionDetailsViewModel with Hilt under a lazy class key. BindsModule maps the key
 * to the view model, typed as ViewModel, while KeyModule records the same key with the value true
 * so Hilt can list which view models it can build.
 */
package com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class TransactionDetailsViewModel_HiltModules {
  private TransactionDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body: the binding only exposes the injected TransactionDetailsViewModel as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TransactionDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TransactionDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true carries no data; the key's presence in the set is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TransactionDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
