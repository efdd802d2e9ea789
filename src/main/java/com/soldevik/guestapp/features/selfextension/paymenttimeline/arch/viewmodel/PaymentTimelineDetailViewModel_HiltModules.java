/*
 * Contributes PaymentTimelineDetailViewModel to Hilt's view model map and key set, both keyed by
 * its class.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentTimelineDetailViewModel_HiltModules {
  private PaymentTimelineDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds lets Dagger hand out the injected view model as a ViewModel without a method body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PaymentTimelineDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentTimelineDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentTimelineDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant. The class key of this entry is what marks the view model in the key
      // set.
      return true;
    }
  }
}
