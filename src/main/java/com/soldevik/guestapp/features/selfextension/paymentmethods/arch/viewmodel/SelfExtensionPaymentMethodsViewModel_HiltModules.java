/*
 * Registers SelfExtensionPaymentMethodsViewModel with Hilt's view model map through two modules.
 * One binds the injected instance under the class key, and the other records that key in the key
 * set.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class SelfExtensionPaymentMethodsViewModel_HiltModules {
  private SelfExtensionPaymentMethodsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Being abstract, this binding adds no construction step; the ViewModel stored under this
     * class key is the view model's own injectable instance.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SelfExtensionPaymentMethodsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelfExtensionPaymentMethodsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true is only a marker; the key set is built from the class key, so the value
     * itself carries no meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SelfExtensionPaymentMethodsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
