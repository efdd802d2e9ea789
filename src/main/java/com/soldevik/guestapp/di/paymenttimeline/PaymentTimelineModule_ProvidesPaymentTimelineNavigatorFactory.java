/*
 * Supplies a PaymentTimelineNavigator with no dependencies. get delegates to the static method,
 * which asks PaymentTimelineModule.INSTANCE and throws NullPointerException if it returns null.
 */
package com.soldevik.guestapp.di.paymenttimeline;

import com.soldevik.paymenttimeline.navigation.PaymentTimelineNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentTimelineModule_ProvidesPaymentTimelineNavigatorFactory implements Factory<PaymentTimelineNavigator> {
  @Override
  public PaymentTimelineNavigator get() {
    return providesPaymentTimelineNavigator();
  }

  public static PaymentTimelineModule_ProvidesPaymentTimelineNavigatorFactory create() {
    // Every create call returns the same stateless factory object held in InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static PaymentTimelineNavigator providesPaymentTimelineNavigator() {
    return Preconditions.checkNotNullFromProvides(PaymentTimelineModule.INSTANCE.providesPaymentTimelineNavigator());
  }

  // Initialized on first reference, so the shared factory is created once, when create is first
  // used.
  private static final class InstanceHolder {
    private static final PaymentTimelineModule_ProvidesPaymentTimelineNavigatorFactory INSTANCE = new PaymentTimelineModule_ProvidesPaymentTimelineNavigatorFactory();
  }
}
