/*
 * Registers PaymentPlanTooltipViewModel with Hilt's view model lookup through two Dagger modules
 * keyed by the same class. KeyModule adds the key to the key set, and BindsModule maps the same
 * key to the view model.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentPlanTooltipViewModel_HiltModules {
  private PaymentPlanTooltipViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentPlanTooltipViewModel.class)
    @SuppressWarnings("KotlinInternal")
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned true is only a marker; the class key is the part that counts.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentPlanTooltipViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentPlanTooltipViewModel vm);
  }
}
