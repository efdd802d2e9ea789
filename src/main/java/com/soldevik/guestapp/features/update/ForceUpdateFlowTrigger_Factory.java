/*
 * Supplies ForceUpdateFlowTrigger objects to Dagger. get() asks the stored ForceUpdater provider
 * for a value and hands it to newInstance, which calls the constructor, so every get() call
 * returns a new trigger even if the updater is shared.
 */
package com.soldevik.guestapp.features.update;

import com.soldevik.update.arch.forceupdater.ForceUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForceUpdateFlowTrigger_Factory implements Factory<ForceUpdateFlowTrigger> {
  private final Provider<ForceUpdater> forceUpdaterProvider;

  public ForceUpdateFlowTrigger_Factory(Provider<ForceUpdater> forceUpdaterProvider) {
    this.forceUpdaterProvider = forceUpdaterProvider;
  }

  @Override
  public ForceUpdateFlowTrigger get() {
    return newInstance(forceUpdaterProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public static ForceUpdateFlowTrigger_Factory create(
      Provider<ForceUpdater> forceUpdaterProvider) {
    return new ForceUpdateFlowTrigger_Factory(forceUpdaterProvider);
  }

  public static ForceUpdateFlowTrigger newInstance(ForceUpdater forceUpdater) {
    return new ForceUpdateFlowTrigger(forceUpdater);
  }
}
