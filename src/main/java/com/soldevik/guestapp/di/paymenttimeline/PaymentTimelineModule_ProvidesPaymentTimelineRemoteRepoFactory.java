/*
 * Supplies a PaymentTimelineRemoteRepo built from a Retrofit instance. create stores the Retrofit
 * Provider, get resolves it on each call, and the static method passes it to
 * PaymentTimelineModule.INSTANCE.
 */
package com.soldevik.guestapp.di.paymenttimeline;

import com.soldevik.paymenttimeline.arch.remote.PaymentTimelineRemoteRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentTimelineModule_ProvidesPaymentTimelineRemoteRepoFactory implements Factory<PaymentTimelineRemoteRepo> {
  private final Provider<Retrofit> retrofitProvider;

  public PaymentTimelineModule_ProvidesPaymentTimelineRemoteRepoFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentTimelineRemoteRepo get() {
    // Retrofit is fetched again on each call, and the factory keeps no repo between calls.
    return providesPaymentTimelineRemoteRepo(retrofitProvider.get());
  }

  public static PaymentTimelineModule_ProvidesPaymentTimelineRemoteRepoFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PaymentTimelineModule_ProvidesPaymentTimelineRemoteRepoFactory(retrofitProvider);
  }

  public static PaymentTimelineRemoteRepo providesPaymentTimelineRemoteRepo(Retrofit retrofit) {
    // Can also be called directly with a Retrofit already at hand. A null module result throws
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(PaymentTimelineModule.INSTANCE.providesPaymentTimelineRemoteRepo(retrofit));
  }
}
