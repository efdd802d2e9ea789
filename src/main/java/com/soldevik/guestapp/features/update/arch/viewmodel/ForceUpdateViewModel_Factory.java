/*
 * Supplies ForceUpdateViewModel objects to Dagger. get() resolves an AppVersionManager from the
 * stored provider and passes it to newInstance, so each call builds a separate view model.
 */
package com.soldevik.guestapp.features.update.arch.viewmodel;

import com.soldevik.appversion.AppVersionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForceUpdateViewModel_Factory implements Factory<ForceUpdateViewModel> {
  private final Provider<AppVersionManager> appVersionManagerProvider;

  /**
   * The provider is kept unresolved here; it is read once per get() call, not when the factory is
   * built.
   */
  public ForceUpdateViewModel_Factory(Provider<AppVersionManager> appVersionManagerProvider) {
    this.appVersionManagerProvider = appVersionManagerProvider;
  }

  @Override
  public ForceUpdateViewModel get() {
    return newInstance(appVersionManagerProvider.get());
  }

  public static ForceUpdateViewModel_Factory create(
      Provider<AppVersionManager> appVersionManagerProvider) {
    return new ForceUpdateViewModel_Factory(appVersionManagerProvider);
  }

  public static ForceUpdateViewModel newInstance(AppVersionManager appVersionManager) {
    return new ForceUpdateViewModel(appVersionManager);
  }
}
