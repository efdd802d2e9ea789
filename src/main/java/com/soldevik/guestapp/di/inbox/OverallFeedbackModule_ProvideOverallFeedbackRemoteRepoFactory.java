/*
 * Produces the OverallFeedbackRemoteRepo from a Retrofit instance. The Retrofit provider is read
 * on each get(), and the instance goes to OverallFeedbackModule.INSTANCE, which builds the repo.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.inbox.overallfeedback.arch.remote.OverallFeedbackRemoteRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OverallFeedbackModule_ProvideOverallFeedbackRemoteRepoFactory
    implements Factory<OverallFeedbackRemoteRepo> {
  private final Provider<Retrofit> retrofitProvider;

  public OverallFeedbackModule_ProvideOverallFeedbackRemoteRepoFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OverallFeedbackRemoteRepo get() {
    // Retrofit is resolved per call, so the scoping of the Retrofit binding decides whether repos
    // share one instance.
    return provideOverallFeedbackRemoteRepo(retrofitProvider.get());
  }

  public static OverallFeedbackModule_ProvideOverallFeedbackRemoteRepoFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new OverallFeedbackModule_ProvideOverallFeedbackRemoteRepoFactory(retrofitProvider);
  }

  public static OverallFeedbackRemoteRepo provideOverallFeedbackRemoteRepo(Retrofit retrofit) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        OverallFeedbackModule.INSTANCE.provideOverallFeedbackRemoteRepo(retrofit));
  }
}
