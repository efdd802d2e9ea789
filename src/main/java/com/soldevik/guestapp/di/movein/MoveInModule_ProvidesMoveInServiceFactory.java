/*
 * Supplies a MoveInService by taking the Retrofit instance from its Provider and passing it to
 * MoveInModule.INSTANCE.providesMoveInService. The module call and the null check sit in a static
 * method, so they can be used without a factory instance.
 */
package com.soldevik.guestapp.di.movein;

import com.soldevik.movein.arch.remote.MoveInService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoveInModule_ProvidesMoveInServiceFactory implements Factory<MoveInService> {
  private final Provider<Retrofit> retrofitProvider;

  public MoveInModule_ProvidesMoveInServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MoveInService get() {
    return providesMoveInService(retrofitProvider.get());
  }

  public static MoveInModule_ProvidesMoveInServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MoveInModule_ProvidesMoveInServiceFactory(retrofitProvider);
  }

  public static MoveInService providesMoveInService(Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing null on.
    return Preconditions.checkNotNullFromProvides(MoveInModule.INSTANCE.providesMoveInService(retrofit));
  }
}
