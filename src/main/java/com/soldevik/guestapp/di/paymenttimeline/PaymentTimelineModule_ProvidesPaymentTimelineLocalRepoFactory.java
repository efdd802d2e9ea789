/*
 * Supplies a PaymentTimelineLocalRepo by taking the GuestAppDatabase from its Provider and passing
 * it to PaymentTimelineModule.INSTANCE. On each call, get resolves the database and the static
 * method makes the module call and checks the result for null.
 */
package com.soldevik.guestapp.di.paymenttimeline;

import com.soldevik.guestapp.database.GuestAppDatabase;
import com.soldevik.paymenttimeline.arch.local.PaymentTimelineLocalRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentTimelineModule_ProvidesPaymentTimelineLocalRepoFactory implements Factory<PaymentTimelineLocalRepo> {
  private final Provider<GuestAppDatabase> guestAppDatabaseProvider;

  public PaymentTimelineModule_ProvidesPaymentTimelineLocalRepoFactory(
      Provider<GuestAppDatabase> guestAppDatabaseProvider) {
    this.guestAppDatabaseProvider = guestAppDatabaseProvider;
  }

  @Override
  public PaymentTimelineLocalRepo get() {
    // The database is fetched only when get runs, not when the factory is built, so it only has to
    // be resolvable by then.
    return providesPaymentTimelineLocalRepo(guestAppDatabaseProvider.get());
  }

  public static PaymentTimelineModule_ProvidesPaymentTimelineLocalRepoFactory create(
      Provider<GuestAppDatabase> guestAppDatabaseProvider) {
    return new PaymentTimelineModule_ProvidesPaymentTimelineLocalRepoFactory(guestAppDatabaseProvider);
  }

  public static PaymentTimelineLocalRepo providesPaymentTimelineLocalRepo(
      GuestAppDatabase guestAppDatabase) {
    // A null repo from the module becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(PaymentTimelineModule.INSTANCE.providesPaymentTimelineLocalRepo(guestAppDatabase));
  }
}
