/*
 * Declares two Dagger modules that register IyzicoProviderViewModel with Hilt. One binds it into
 * the ViewModel map; the other marks its class key as present in the key set.
 */
package com.soldevik.payments.providers.iyzico.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class IyzicoProviderViewModel_HiltModules {
  private IyzicoProviderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IyzicoProviderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IyzicoProviderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is only a marker. What matters is that an entry keyed by the view model class
     * exists.
     */
    @Provides
    @IntoMap
    @LazyClassKey(IyzicoProviderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
