/*
 * Registers PaymentTimelineViewModel with Hilt through two map contributions that share the same
 * LazyClassKey. BindsModule puts the view model into the HiltViewModelMap binding map, and
 * KeyModule puts true into the matching key set. The outer class only groups them and cannot be
 * instantiated.
 */
package com.soldevik.paymenttimeline.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentTimelineViewModel_HiltModules {
  private PaymentTimelineViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentTimelineViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentTimelineViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentTimelineViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
