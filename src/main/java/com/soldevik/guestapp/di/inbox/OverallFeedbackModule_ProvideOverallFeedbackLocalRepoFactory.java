/*
 * Produces the overall-feedback local repo from the app's GuestAppDatabase. The database is taken
 * from a provider at each get() and passed to OverallFeedbackModule.INSTANCE.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.guestapp.database.GuestAppDatabase;
import com.soldevik.inbox.overallfeedback.arch.local.OverallFeedbackLocalRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OverallFeedbackModule_ProvideOverallFeedbackLocalRepoFactory
    implements Factory<OverallFeedbackLocalRepo> {
  private final Provider<GuestAppDatabase> guestAppDatabaseProvider;

  public OverallFeedbackModule_ProvideOverallFeedbackLocalRepoFactory(
      Provider<GuestAppDatabase> guestAppDatabaseProvider) {
    this.guestAppDatabaseProvider = guestAppDatabaseProvider;
  }

  @Override
  public OverallFeedbackLocalRepo get() {
    // The database provider is read only here, so building the factory does not touch it.
    return provideOverallFeedbackLocalRepo(guestAppDatabaseProvider.get());
  }

  public static OverallFeedbackModule_ProvideOverallFeedbackLocalRepoFactory create(
      Provider<GuestAppDatabase> guestAppDatabaseProvider) {
    return new OverallFeedbackModule_ProvideOverallFeedbackLocalRepoFactory(guestAppDatabaseProvider);
  }

  public static OverallFeedbackLocalRepo provideOverallFeedbackLocalRepo(
      GuestAppDatabase guestAppDatabase) {
    // A null repo from the module becomes a NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(
        OverallFeedbackModule.INSTANCE.provideOverallFeedbackLocalRepo(guestAppDatabase)
    );
  }
}
