/*
 * Supplies a MoveInRemoteRepo by resolving the MoveInService Provider and passing the service to
 * MoveInModule.INSTANCE.providesMoveInRemoteRepo. A null result is turned into a
 * NullPointerException.
 */
package com.soldevik.guestapp.di.movein;

import com.soldevik.movein.arch.remote.MoveInRemoteRepo;
import com.soldevik.movein.arch.remote.MoveInService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoveInModule_ProvidesMoveInRemoteRepoFactory implements Factory<MoveInRemoteRepo> {
  private final Provider<MoveInService> moveInServiceProvider;

  public MoveInModule_ProvidesMoveInRemoteRepoFactory(
      Provider<MoveInService> moveInServiceProvider) {
    this.moveInServiceProvider = moveInServiceProvider;
  }

  @Override
  public MoveInRemoteRepo get() {
    // Nothing is cached here: each get() asks the service Provider again and runs the module
    // method again.
    return providesMoveInRemoteRepo(moveInServiceProvider.get());
  }

  public static MoveInModule_ProvidesMoveInRemoteRepoFactory create(
      Provider<MoveInService> moveInServiceProvider) {
    return new MoveInModule_ProvidesMoveInRemoteRepoFactory(moveInServiceProvider);
  }

  // This method is static, so a caller that already holds a MoveInService can build the repo
  // without going through a Provider; the same null check still applies.
  public static MoveInRemoteRepo providesMoveInRemoteRepo(MoveInService moveInService) {
    return Preconditions.checkNotNullFromProvides(MoveInModule.INSTANCE.providesMoveInRemoteRepo(moveInService));
  }
}
