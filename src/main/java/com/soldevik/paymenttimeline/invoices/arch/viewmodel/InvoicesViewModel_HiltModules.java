/*
 * Registers InvoicesViewModel with Hilt's view model maps under a lazy class key. BindsModule maps
 * that key to the view model, typed as ViewModel, while KeyModule records the same key with the
 * value true in Hilt's key set.
 */
package com.soldevik.paymenttimeline.invoices.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class InvoicesViewModel_HiltModules {
  private InvoicesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body: the binding exposes the injected InvoicesViewModel as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InvoicesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InvoicesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks the key as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InvoicesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
