/*
 * Builds PromoteOptionsLocalRepoImpl instances backed by a PromoteOptionsDao supplied through a
 * provider. get resolves the DAO and hands it to newInstance, which calls the repository's
 * constructor. create is a static shortcut for building the factory itself.
 */
package com.soldevik.promotion.arch.local;

import com.soldevik.guestapp.database.promote.PromoteOptionsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoteOptionsLocalRepoImpl_Factory implements Factory<PromoteOptionsLocalRepoImpl> {
  private final Provider<PromoteOptionsDao> promoteOptionsDaoProvider;

  public PromoteOptionsLocalRepoImpl_Factory(
      Provider<PromoteOptionsDao> promoteOptionsDaoProvider) {
    this.promoteOptionsDaoProvider = promoteOptionsDaoProvider;
  }

  @Override
  public PromoteOptionsLocalRepoImpl get() {
    // Nothing is cached here, so every get call resolves the DAO provider again and returns a new
    // repository.
    return newInstance(promoteOptionsDaoProvider.get());
  }

  public static PromoteOptionsLocalRepoImpl_Factory create(
      Provider<PromoteOptionsDao> promoteOptionsDaoProvider) {
    return new PromoteOptionsLocalRepoImpl_Factory(promoteOptionsDaoProvider);
  }

  public static PromoteOptionsLocalRepoImpl newInstance(PromoteOptionsDao promoteOptionsDao) {
    return new PromoteOptionsLocalRepoImpl(promoteOptionsDao);
  }
}
