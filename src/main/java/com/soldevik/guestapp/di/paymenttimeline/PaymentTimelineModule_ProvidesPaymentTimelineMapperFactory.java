/*
 * Supplies a PaymentTimelineMapper that needs no inputs. get forwards to the static method, which
 * calls PaymentTimelineModule.INSTANCE and rejects a null result.
 */
package com.soldevik.guestapp.di.paymenttimeline;

import com.soldevik.paymenttimeline.models.PaymentTimelineMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentTimelineModule_ProvidesPaymentTimelineMapperFactory implements Factory<PaymentTimelineMapper> {
  @Override
  public PaymentTimelineMapper get() {
    return providesPaymentTimelineMapper();
  }

  public static PaymentTimelineModule_ProvidesPaymentTimelineMapperFactory create() {
    // Returns the one shared factory from InstanceHolder instead of allocating a new one, since
    // the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static PaymentTimelineMapper providesPaymentTimelineMapper() {
    return Preconditions.checkNotNullFromProvides(PaymentTimelineModule.INSTANCE.providesPaymentTimelineMapper());
  }

  // The JVM initializes this nested class once, on first access from create, so the shared factory
  // is built lazily and only once.
  private static final class InstanceHolder {
    private static final PaymentTimelineModule_ProvidesPaymentTimelineMapperFactory INSTANCE = new PaymentTimelineModule_ProvidesPaymentTimelineMapperFactory();
  }
}
