/*
 * Supplies a RatingLocalRepo from the app database. get() fetches a GuestAppDatabase from the
 * stored provider and passes it to RatingModule.INSTANCE through providesRatingLocalRepo, which
 * throws a NullPointerException if the module returns null.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.guestapp.database.GuestAppDatabase;
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.local.RatingLocalRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingModule_ProvidesRatingLocalRepoFactory implements Factory<RatingLocalRepo> {
  private final Provider<GuestAppDatabase> databaseProvider;

  public RatingModule_ProvidesRatingLocalRepoFactory(Provider<GuestAppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RatingLocalRepo get() {
    // The database is requested on each get(), not when the factory is built, so constructing the
    // factory does no database work.
    return providesRatingLocalRepo(databaseProvider.get());
  }

  public static RatingModule_ProvidesRatingLocalRepoFactory create(
      Provider<GuestAppDatabase> databaseProvider) {
    return new RatingModule_ProvidesRatingLocalRepoFactory(databaseProvider);
  }

  public static RatingLocalRepo providesRatingLocalRepo(GuestAppDatabase database) {
    return Preconditions.checkNotNullFromProvides(RatingModule.INSTANCE.providesRatingLocalRepo(database));
  }
}
