/*
 * Supplies a RatingRemoteRepo from a Retrofit instance. get() asks the stored provider for
 * Retrofit and hands it to providesRatingRemoteRepo, which delegates to RatingModule.INSTANCE and
 * throws a NullPointerException on a null result.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote.RatingRemoteRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingModule_ProvidesRatingRemoteRepoFactory implements Factory<RatingRemoteRepo> {
  private final Provider<Retrofit> retrofitProvider;

  public RatingModule_ProvidesRatingRemoteRepoFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RatingRemoteRepo get() {
    return providesRatingRemoteRepo(retrofitProvider.get());
  }

  public static RatingModule_ProvidesRatingRemoteRepoFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RatingModule_ProvidesRatingRemoteRepoFactory(retrofitProvider);
  }

  // Static so that callers already holding a Retrofit instance can obtain the repository without
  // going through a provider; the null check still applies.
  public static RatingRemoteRepo providesRatingRemoteRepo(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RatingModule.INSTANCE.providesRatingRemoteRepo(retrofit));
  }
}
