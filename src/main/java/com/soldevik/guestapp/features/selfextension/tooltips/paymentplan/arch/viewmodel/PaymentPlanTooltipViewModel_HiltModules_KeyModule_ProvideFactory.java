/*
 * Dagger factory for KeyModule's boolean key-set entry. Both get and the static provide delegate
 * to KeyModule.provide, which yields true, and create returns one stateless shared instance.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.arch.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentPlanTooltipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentPlanTooltipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentPlanTooltipViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class postpones building INSTANCE until create first uses it, and the JVM creates
  // it once.
  private static final class InstanceHolder {
    private static final PaymentPlanTooltipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentPlanTooltipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
