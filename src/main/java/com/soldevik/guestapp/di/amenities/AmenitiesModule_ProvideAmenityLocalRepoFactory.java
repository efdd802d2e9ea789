/*
 * Creates an AmenityLocalRepo from the GuestAppDatabase through the AmenitiesModule singleton. The
 * database comes from a provider on each get, so the repo's backing store is whatever database
 * instance that provider returns.
 */
package com.soldevik.guestapp.di.amenities;

import com.soldevik.amenities.arch.local.AmenityLocalRepo;
import com.soldevik.guestapp.database.GuestAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Factory class that creates an instance of [AmenityLocalRepo] using Dagger. */
public final class AmenitiesModule_ProvideAmenityLocalRepoFactory implements Factory<AmenityLocalRepo> {
  private final Provider<GuestAppDatabase> databaseProvider;

  public AmenitiesModule_ProvideAmenityLocalRepoFactory(
      Provider<GuestAppDatabase> databaseProvider) {
    // Stores the provider, not a database, so the database is resolved only when get is called.
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AmenityLocalRepo get() {
    // Each call resolves the database and builds a repo through the module, with no caching here.
    return provideAmenityLocalRepo(databaseProvider.get());
  }

  public static AmenitiesModule_ProvideAmenityLocalRepoFactory create(
      Provider<GuestAppDatabase> databaseProvider) {
    return new AmenitiesModule_ProvideAmenityLocalRepoFactory(databaseProvider);
  }

  public static AmenityLocalRepo provideAmenityLocalRepo(GuestAppDatabase database) {
    // Throws if the module yields a null repo, keeping the non-null contract for injected
    // consumers.
    return Preconditions.checkNotNullFromProvides(AmenitiesModule.INSTANCE.provideAmenityLocalRepo(database));
  }
}
