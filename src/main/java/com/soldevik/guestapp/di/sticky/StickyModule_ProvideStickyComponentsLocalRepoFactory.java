/*
 * Supplies the StickyComponentsLocalRepo from the app database. get() resolves GuestAppDatabase
 * and asks StickyModule.INSTANCE for the repository, failing with a NullPointerException on a null
 * result. The repository it returns is itself an input to the sticky use case factories above.
 */
package com.soldevik.guestapp.di.sticky;

import com.soldevik.guestapp.database.GuestAppDatabase;
import com.soldevik.stickycomponent.arch.local.StickyComponentsLocalRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StickyModule_ProvideStickyComponentsLocalRepoFactory implements Factory<StickyComponentsLocalRepo> {
  private final Provider<GuestAppDatabase> guestAppDatabaseProvider;

  public StickyModule_ProvideStickyComponentsLocalRepoFactory(
      Provider<GuestAppDatabase> guestAppDatabaseProvider) {
    this.guestAppDatabaseProvider = guestAppDatabaseProvider;
  }

  @Override
  public StickyComponentsLocalRepo get() {
    // The database is resolved only when get() is called, and again on each call.
    return Preconditions.checkNotNullFromProvides(
        StickyModule.INSTANCE
            .provideStickyComponentsLocalRepo(guestAppDatabaseProvider.get()));
  }

  public static StickyModule_ProvideStickyComponentsLocalRepoFactory create(
      Provider<GuestAppDatabase> guestAppDatabaseProvider) {
    return new StickyModule_ProvideStickyComponentsLocalRepoFactory(guestAppDatabaseProvider);
  }

  public static StickyComponentsLocalRepo provideStickyComponentsLocalRepo(
      GuestAppDatabase guestAppDatabase) {
    return Preconditions.checkNotNullFromProvides(
        StickyModule.INSTANCE
            .provideStickyComponentsLocalRepo(guestAppDatabase));
  }
}
