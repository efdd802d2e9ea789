/*
 * Registers PaymentFormViewModel with Hilt under a lazy class key in two maps. BindsModule maps
 * the key to the view model, typed as ViewModel, and KeyModule records that key with the value
 * true.
 */
package com.soldevik.paymenttimeline.paymentform.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentFormViewModel_HiltModules {
  private PaymentFormViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body: it only exposes the injected PaymentFormViewModel as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PaymentFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentFormViewModel vm);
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
    @LazyClassKey(PaymentFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
