/*
 * Supplies MoveInCommunicatorViewModel instances to Dagger. get and newInstance each build a fresh
 * view model with no dependencies, while create returns one shared factory object.
 */
package com.soldevik.movein.communicator.arch.viewmodel;

import dagger.internal.Factory;

public final class MoveInCommunicatorViewModel_Factory implements Factory<MoveInCommunicatorViewModel> {
  @Override
  public MoveInCommunicatorViewModel get() {
    return newInstance();
  }

  public static MoveInCommunicatorViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoveInCommunicatorViewModel newInstance() {
    return new MoveInCommunicatorViewModel();
  }

  /**
   * The JVM initialises this holder class on first access, so the shared factory is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final MoveInCommunicatorViewModel_Factory INSTANCE = new MoveInCommunicatorViewModel_Factory();
  }
}
