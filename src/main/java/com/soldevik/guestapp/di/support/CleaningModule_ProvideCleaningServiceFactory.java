/*
 * Supplies the CleaningService by passing a Retrofit instance from its provider to the
 * CleaningModule instance held by this factory. Unlike the sticky factories, the cleaning
 * factories call a module object given to the constructor rather than a shared singleton. For that
 * reason, create and the static provide method both take the module.
 */
package com.soldevik.guestapp.di.support;

import com.soldevik.support.cleaning.arch.remote.CleaningService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CleaningModule_ProvideCleaningServiceFactory implements Factory<CleaningService> {
  private final CleaningModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CleaningModule_ProvideCleaningServiceFactory(
      CleaningModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CleaningService get() {
    // If the module returns a null service, checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideCleaningService(retrofitProvider.get()));
  }

  public static CleaningModule_ProvideCleaningServiceFactory create(
      CleaningModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CleaningModule_ProvideCleaningServiceFactory(module, retrofitProvider);
  }

  public static CleaningService provideCleaningService(
      CleaningModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCleaningService(retrofit));
  }
}
