/*
 * Supplies a PaymentTimelineTabMapper without dependencies. Both get and the static method end in
 * PaymentTimelineModule.INSTANCE, and a null result becomes a NullPointerException.
 */
package com.soldevik.guestapp.di.paymenttimeline;

import com.soldevik.paymenttimeline.ui.items.PaymentTimelineTabMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentTimelineModule_ProvidesPaymentTimelineTabMapperFactory implements Factory<PaymentTimelineTabMapper> {
  @Override
  public PaymentTimelineTabMapper get() {
    return providesPaymentTimelineTabMapper();
  }

  public static PaymentTimelineModule_ProvidesPaymentTimelineTabMapperFactory create() {
    // Returns the single lazily held factory, since there is no per-instance state to keep apart.
    return InstanceHolder.INSTANCE;
  }

  public static PaymentTimelineTabMapper providesPaymentTimelineTabMapper() {
    return Preconditions.checkNotNullFromProvides(PaymentTimelineModule.INSTANCE.providesPaymentTimelineTabMapper());
  }

  // The JVM initializes this holder once, on first reference, which creates the shared factory at
  // that point.
  private static final class InstanceHolder {
    private static final PaymentTimelineModule_ProvidesPaymentTimelineTabMapperFactory INSTANCE = new PaymentTimelineModule_ProvidesPaymentTimelineTabMapperFactory();
  }
}
